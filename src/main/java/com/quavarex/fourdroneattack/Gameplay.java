package com.quavarex.fourdroneattack;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.quavarex.fourdroneattack.entities.Bullet;
import com.quavarex.fourdroneattack.entities.Debris;
import com.quavarex.fourdroneattack.entities.Drone;
import com.quavarex.fourdroneattack.entities.Helicopter;
import com.quavarex.fourdroneattack.entities.Player;
import com.quavarex.fourdroneattack.screens.MainMenuScreen;

/**
 * Clase para controlar una pantalla de juego de acuerdo a su lapso de vida. Contiene la
 * logica general para que el juego funcione de acuerdo a las reglas
 */
public class Gameplay implements InputProcessor {
    private static final String TAG = Gameplay.class.getName();

    // Debug mode activation. Si esta activo no se cargan configuraciones ni se crea el jugador
    public static boolean debugMode = false;

    // Fixed level mode. Usa una configuracion de nivel fija
    public static boolean fixedLevelMode = false;

    // Helicopteros activos y su pool
    public Array<Helicopter> helicopters;
    public HelicopterPool helicopterPool;

    // the current level the game is in
    public int level;

    // Actual amount of enemies
    public int enemyCount;
    // Initial enemy speed during level startup
    public float enemyStartSpeed;
    // Longest time between two changes of the spawn edge
    public float maxDirectionInterval;
    // Shortest time between two changes of the spawn edge
    public float minDirectionInterval;
    // Warning time before the next edge becomes active
    public float warningDuration;
    // Blind mode hides the warning strip of the next edge
    public boolean blindMode = false;
    // Duracion de un power up en segundos
    public float powerUpDuration = 10f;
    // Tipo de bono a mostrar
    public int upgradeType;

	// Weapons overheated: touches fire nothing until the heat is back to 0
	public boolean overheated;
	// Flag alerta si el usuario tiene un triple disparo activo
	public boolean megaBoostActive;

    // Puntuacion de la partida
    public int score;

	// Level intro. Mientras este activo se ignoran los toques
	public boolean levelIntro;

	// Flag de vibracion tomado de las preferencias
	public boolean vibrateEnabled;

    // Poder del misil
    public float damage;
    public Array<Bullet> bullets;
    public BulletPool bulletPool;

	// Enemy drones
	public Array<Drone> drones;
    public DronePool dronePool;
    // Power-up labels growing on screen
	public Array<Debris> debris;

	public float levelIntroTime;

	// Pool of power-up debris
	public DebrisPool debrisPool;

	// Calor del arma; cada toque suma fireInterval
	public float heat;
    /**
     * Set in startLevel from the enemy count and added to heat on each touch.
     */
    private float fireInterval;
	public float shieldTime;
	public boolean boostActive;
	public boolean paused;

	// Time between two changes of the spawn edge
	public float directionInterval;
	// Time elapsed since the last change
	public float directionTimer;

	// Set on a level-up; blocks the next one until the intro ends
	public boolean levelUpStarted;
    public Player player;

    // Current spawn controls
    public ScreenEdge nextEdge;
    public int edgeIndex;
    public boolean edgeActive;
	public float powerUpCooldown;
	public float boostTime;
	public float megaBoostTime;
    public boolean shieldActive;

    private Sound shootSound;
    private Sound overheatSound;
    public DroneGame game;

    /**
     * Settings must already be loaded by DroneGame.create(). In debug mode nothing is read and no
     * player or sounds are set, so level stays 0, which startLevel treats as a multiple of 6.
     */
    public Gameplay(DroneGame game) {
		// Link with the game parent class
		this.game = game;

		// Bullet pooling
		bulletPool = new BulletPool();
		// Enemy spawning
		dronePool = new DronePool();
        helicopterPool = new HelicopterPool();

		// Power up debris system
		debrisPool = new DebrisPool();

		// Array creation to handle spawned instances
		bullets = new Array<>();
		drones = new Array<>();
        helicopters = new Array<>();
		debris = new Array<>();

		// Level settings usually come from the last game
		if (!debugMode) {
			// The fixed mode ignores saved settings and never sets vibrateEnabled, so vibration
			// stays off.
			if (fixedLevelMode) {
				// Level configuration for testing
				level = 99;
				enemyCount = 26;
				enemyStartSpeed = 7.3999968f;
				maxDirectionInterval = 4.5125f;
				minDirectionInterval = 4.5f;
				warningDuration = 0.95659375f;
				blindMode = false;
				damage = 13f;
			} else {
				// Level configuration from the last saved game
				level = GameSettings.INSTANCE.lastLevel;
				enemyCount = GameSettings.INSTANCE.lastEnemies;
				enemyStartSpeed = GameSettings.INSTANCE.lastSpeed;
				minDirectionInterval = GameSettings.INSTANCE.minTime;
				maxDirectionInterval = GameSettings.INSTANCE.maxTime;
				warningDuration = GameSettings.INSTANCE.delay;
				damage = GameSettings.INSTANCE.damage;

				// Vibration flag
				vibrateEnabled = GameSettings.INSTANCE.vibrateEnabled;
			}

			// Audio SoundFiles has been earlier loaded
			shootSound = Assets.INSTANCE.sounds.shootSound;
			overheatSound = Assets.INSTANCE.sounds.overheatSound;
		}

		// Reset after loading so a bonus flag from any source never carries over.
		blindMode = false;
		overheated = false;

		// Initial level setup
        score = (level - 1) * 1000;

        // With the level settings ready, it is time to started
		startLevel();

		// Start the gameplay on its level intro
		levelIntro = true;
	}

	/**
	 * Dispara misiles desde el borde indicado
	 *
	 * @param edge Indica la direccion correcta de donde salen los Bullet
	 */
    private void fireFrom(ScreenEdge edge) {
        // If there is an active spawn edge, the shot will be effected
        if (edge != ScreenEdge.NONE) {
            // Create a basic bullet
            Bullet newBullet = bulletPool.obtain();

            // Fire the basic bullet
            newBullet.fire(player.getCenter(), edge, 0);

            // Add the bullet to the active Bullet array
            bullets.add(newBullet);


            // If triple shot is active and additional bullets must be created
            if (megaBoostActive) {
                // Create a basic bullet
                Bullet newBullet1 = bulletPool.obtain();

                // Fire the basic bullet
                newBullet1.fire(player.getCenter(), edge, 1);

                // Add the bullet to the active Bullet array
                bullets.add(newBullet1);

                // Create a basic bullet
                Bullet newBullet2 = bulletPool.obtain();

                // Fire the basic bullet
                newBullet2.fire(player.getCenter(), edge, 2);

                // Add the bullet to the active Bullet array
                bullets.add(newBullet2);
            }
        }
	}

    /**
     * Maps edgeIndex 1 to 4 onto the edges in ScreenEdge ordinal order; any other value gives
     * NONE, which fireFrom ignores.
     */
    private ScreenEdge currentEdge() {
        ScreenEdge hitEdge;
		switch (edgeIndex) {
			case 1:
				// Top edge hit
				hitEdge = ScreenEdge.TOP;
				break;
			case 2:
				// Right edge hit
				hitEdge = ScreenEdge.RIGHT;
				break;
			case 3:
				// Bottom edge hit
				hitEdge = ScreenEdge.BOTTOM;
				break;
			case 4:
				// Left edge hit
				hitEdge = ScreenEdge.LEFT;
				break;
			default:
				hitEdge = ScreenEdge.NONE;
		}

        return hitEdge;
	}

	/**
	 * Prepara el nivel actual: ajusta la dificultad y reinicia enemigos, explosiones, power ups y misiles
	 */
	public final void startLevel() {
        // Sent on every level start, restarts included.
        game.analytics.sendEvent("Partida Empezada","Numero Nivel " + level, "Free");

		blindMode = false;

		// If this is the first level, start from the base settings
        if (level == 1) {
            // Empezara con un monton de enemigos moviendose dentro de la pantalla
            enemyCount = 10;
            enemyStartSpeed = 4f;
        } else {
            // Order matters: level 12 is a multiple of 6, 4, 3 and 2 but only gets the damage
            // rule. The 3 and 5 rules only reach odd levels, such as 9 or 25. Odd levels divisible
            // by neither, such as 7, become bonus levels.
            if (level % 6 == 0) {
                // More missile damage
                damage += 0.5f;
                upgradeType = 6;
                // Keeps damage between 4 and 100.
                damage = MathUtils.clamp(damage, 4f, 100f);
            } else if (level % 4 == 0) {
                // One more enemy
                enemyCount += 1;
                upgradeType = 2;
            } else if (level % 2 == 0) {
                // Faster enemies
                enemyStartSpeed += 0.300f;
                upgradeType = 1;
            } else if (level % 3 == 0) {
                // Keep speeding up the spawn only if max time is greater than minimum
                if (maxDirectionInterval > minDirectionInterval) {
                    // The maximum shrinks 5% per step until it reaches the minimum, e.g. 10 to
                    // 9.5; then the minimum shrinks 10%. The clamp keeps the maximum from going
                    // below the minimum.
                    maxDirectionInterval -= (maxDirectionInterval * 0.05f);
                } else {
                    minDirectionInterval -= (minDirectionInterval * 0.1f);
                }
                maxDirectionInterval = MathUtils.clamp(maxDirectionInterval, minDirectionInterval, maxDirectionInterval);
                upgradeType = 3;
            } else if (level % 5 == 0) {
                // Delay decrement, never below zero
                if (warningDuration > 0) {
                    // Each step cuts delay by 10%, e.g. 2 to 1.8, so it nears zero without
                    // reaching it; the check below handles a negative saved value.
                    warningDuration -= (warningDuration * 0.1f);
                }
                if (warningDuration < 0) {
                    warningDuration = 0;
                }
                upgradeType = 5;
            } else {
                blindMode = true;
                upgradeType = 4;
            }
        }

        // Interval between consecutive shots decreases with the amount of enemies, clamped between 0.05f and 1.0f
        fireInterval = 1.0f - ((enemyCount - 10)/30f);
        fireInterval = MathUtils.clamp(fireInterval, 0.05f, 1.0f);

        boostActive = false;
        megaBoostActive = false;
		levelUpStarted = false;
		overheated = false;
		heat = 0;

		// Stop any sound still playing
		SoundManager.INSTANCE.stopLoop();

		// Generate a new player
        if (!debugMode) player = new Player();

		// Random spawn parameters
        directionTimer = 0;
        // The random index starts at 1 so NONE is never chosen; edgeIndex keeps the ordinal that
        // currentEdge maps back.
        nextEdge = ScreenEdge.values()[MathUtils.random(1, ScreenEdge.values().length - 1)];
        edgeIndex = nextEdge.ordinal();
        edgeActive = false;

		// Randomize the first spawn interval
        directionInterval = MathUtils.random(minDirectionInterval, maxDirectionInterval);

        // Release all drones, helicopters, power-up labels and bullets
        for (int i = drones.size - 1; i >= 0; i--) {
            // Going backwards keeps indices valid while removing, and each object is reset before
            // it goes back to its pool.
            Drone currentDrone = drones.get (i);
            currentDrone.reset();
            drones.removeIndex(i);
            dronePool.free(currentDrone);
		}

        for (int i = helicopters.size - 1; i >= 0; i--) {
            Helicopter expl = helicopters.get (i);
            expl.reset();
            helicopters.removeIndex(i);
            helicopterPool.free(expl);
        }

		for (int i = debris.size - 1; i >= 0; i--) {
			Debris effect = debris.get(i);
            effect.reset();
			debris.removeIndex(i);
			debrisPool.free(effect);
		}

		for (int i = bullets.size - 1; i >= 0; i--) {
			Bullet currentBullet = bullets.get(i);
			currentBullet.reset();
			bullets.removeIndex(i);
			bulletPool.free(currentBullet);
        }

		// Create the actual enemies through their pool
		for (int i = 0; i < enemyCount; ++i) {
            // All enemies of a level spawn from the same edge at the same start speed.
            Drone currentDrone = dronePool.obtain();
            currentDrone.spawn(nextEdge, enemyStartSpeed);

            // Add the new basic enemy drone to the array of enemies
            drones.add(currentDrone);
        }
	}

	/**
	 * @param i codigo de tecla. Con la tecla atras se vuelve al menu principal
	 */
	@Override
	public boolean keyDown (int i) {
		// Returns true for every key, so no other processor receives key events.
		if (i == Input.Keys.BACK) {
			// Jump back to the main menu
			game.setScreen(new MainMenuScreen(game));
		}

		return true;
	}

	/**
	 * @param c a character
	 */
	@Override
	public boolean keyTyped(char c) {
		return false;
	}

	/**
	 * @param i a integer
	 */
	@Override
	public boolean keyUp(int i) {
		return false;
	}

	/**
	 * @param touchX an integer
	 * @param touchY an integer
	 */
	@Override
	public boolean mouseMoved(int touchX, int touchY) {
		return false;
	}

	/**
	 * @param amount amount of scrolling Rueda de desplazamiento
	 */
	@Override
	public boolean scrolled (float amountX, float amountY) {
		return false;
	}

	/**
	 * Called when the user presses a mouse button or touches the touchscreen. Fires from the current edge
	 *
	 * @param touchX an Integer value representing the X position
	 * @param touchY an Integer value representing the Y position
	 */
	@Override
	public boolean touchDown(int touchX, int touchY, int pointer, int button) {
		// Touches are ignored while paused or during the level intro, which opens every game.
		if (paused || levelIntro) return true;

        // While overheated a touch fires nothing but still adds to heat.
        if (!overheated) {
            fireFrom(currentEdge());
            SoundManager.INSTANCE.play(Assets.INSTANCE.sounds.shootSound);
        }
        // Accumulate the shot timer
        heat += fireInterval;

        return true;
    }

	/**
	 * Called when dragging the mouse or finger over the touchscreen
	 *
	 * @param x an Integer value representing the X position in touchscreen coordinates
	 * @param y an Integer value representing the Y position in touchscreen coordinates
	 */
	@Override
	public boolean touchDragged (int x, int y, int pointer) {
		return false;
	}

	/**
	 * Called when a mouse button or finger is released. Fires again while firing is active
	 *
	 * @param touchX an Integer value representing the X position in touchscreen coordinates
	 * @param touchY an Integer value representing the Y position in touchscreen coordinates
	 */
	@Override
	public boolean touchUp(int touchX, int touchY, int pointer, int button) {
        if (paused) paused = false;
        // Releasing fires only while boostActive, which startLevel clears; no sound is played on
        // this path.
        if (boostActive) {
            if (!overheated) {
                fireFrom(currentEdge());
            }
        }

        return true;
    }
}
