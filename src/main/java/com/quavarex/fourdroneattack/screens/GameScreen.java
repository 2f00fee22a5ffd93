/*
 * Runs the in-game loop. Each render call first advances the shared Gameplay state and then draws
 * it through the HudRenderer's batch, shape renderers, cameras and text layouts. The update half
 * runs only while not paused, and during a level intro it only counts the intro time. Otherwise it
 * applies power-up timers, bullet hits, contact damage, pooled entity recycling and spawning,
 * spawn-edge changes, debris growth and weapon heat. The draw half shows either the level banner
 * or the play field, and it is skipped once dispose has set the renderer's disposed flag. From
 * show onward, input goes to the Gameplay object.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.DroneGame;
import com.quavarex.fourdroneattack.Gameplay;
import com.quavarex.fourdroneattack.GameSettings;
import com.quavarex.fourdroneattack.HudRenderer;
import com.quavarex.fourdroneattack.ScreenEdge;
import com.quavarex.fourdroneattack.SoundManager;
import com.quavarex.fourdroneattack.entities.Bullet;
import com.quavarex.fourdroneattack.entities.Debris;
import com.quavarex.fourdroneattack.entities.Drone;
import com.quavarex.fourdroneattack.entities.Helicopter;
import com.quavarex.fourdroneattack.entities.Player;

public final class GameScreen implements Screen {

    private DroneGame game;
    private Gameplay world;
    private HudRenderer renderer;
    private boolean darkMode;

    public GameScreen(DroneGame game) {
        this.game = game;
        world = new Gameplay(game);
        renderer = new HudRenderer(world);
        // Read once here, so a theme change only applies to the next game screen.
        darkMode = GameSettings.INSTANCE.darkTheme;
    }

    @Override
    public final void dispose() {
        // Releases the renderer's two shape renderers and its batch, then sets disposed so render
        // stops drawing with them. Because hide calls this, the screen cannot be shown again.
        renderer.worldShapes.dispose();
        renderer.hudShapes.dispose();
        renderer.batch.dispose();
        renderer.disposed = true;
    }

    @Override
    public final void hide() {
        dispose();
    }

    @Override
    public final void pause() {
        // Freezes the update block and makes render draw the overlay text until paused is
        // cleared.
        world.paused = true;
    }

    @Override
    public final void render(float delta) {
        if (darkMode) {
            Gdx.gl20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        } else {
            Gdx.gl20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if (!world.paused) {
            // The negated test also ends the game at exactly 0, the floor the contact damage
            // clamps to. The rest of this frame's update still runs. If the screen change hides
            // this screen, dispose sets renderer.disposed and the drawing below is skipped.
            if (!(world.player.energy > 0.0f)) {
                world.game.setScreen(new GameOverScreen(world.game, world.level, world.score));
                SoundManager.INSTANCE.stopLoop();
            }
            // Each level needs another 1000 points
            if (world.score >= world.level * 1000 && !world.levelUpStarted) {
                // Example: at level 3 the threshold is 3000; reaching it moves to level 4, whose
                // threshold is 4000. levelUpStarted blocks a second level-up until the intro has
                // ended.
                world.level++;
                world.startLevel();
                // Saved after startLevel, so the stored values are the upgraded ones.
                GameSettings.INSTANCE.saveLastGame(world.level, world.enemyCount, world.enemyStartSpeed,
                        world.minDirectionInterval, world.maxDirectionInterval, world.warningDuration, world.damage);
                world.levelUpStarted = true;
                // From here on, frames take the intro branch below, which only advances
                // levelIntroTime, and the banner is drawn instead of the play field.
                world.levelIntro = true;
            }
            if (!world.levelIntro) {
                if (world.boostActive) {
                    // Each of the three timers counts down by the frame time and turns its flag
                    // off once it reaches zero or below.
                    world.boostTime -= delta;
                    if (world.boostTime <= 0.0f) {
                        world.boostActive = false;
                    }
                }
                if (world.megaBoostActive) {
                    world.megaBoostTime -= delta;
                    if (world.megaBoostTime <= 0.0f) {
                        world.megaBoostActive = false;
                    }
                }
                if (world.shieldActive) {
                    world.shieldTime -= delta;
                    if (world.shieldTime <= 0.0f) {
                        world.shieldActive = false;
                        // Granting the shield also set player invincibility, so both are cleared
                        // together.
                        world.player.invincible = false;
                    }
                }

                // Counts are taken once. Nothing is removed inside these loops, so the indices
                // stay valid and hit entities are only flagged inactive.
                int bulletCount = world.bullets.size;
                int droneCount = world.drones.size;
                int helicopterCount = world.helicopters.size;
                for (int i = bulletCount - 1; i >= 0; i--) {
                    Bullet bullet = world.bullets.get(i);
                    for (int j = droneCount - 1; j >= 0; j--) {
                        Drone drone = world.drones.get(j);
                        // The bullet.active check lets one bullet destroy at most one target. Dead
                        // entities are only removed later in this frame.
                        if (drone.isActive() && bullet.active && bullet.getBounds().overlaps(drone.getBounds())) {
                            drone.deactivate();
                            bullet.active = false;
                            // Points per drone drop while a boost runs: 20 normally, 15 with boost
                            // and 10 with mega boost. Mega boost wins when both are active.
                            if (world.megaBoostActive) {
                                world.score += 10;
                            } else if (world.boostActive) {
                                world.score += 15;
                            } else {
                                world.score += 20;
                            }
                            SoundManager.INSTANCE.play(Assets.INSTANCE.sounds.hitSound);
                        }
                    }
                    for (int j = helicopterCount - 1; j >= 0; j--) {
                        Helicopter helicopter = world.helicopters.get(j);
                        if (helicopter.isActive() && bullet.active && bullet.getBounds().overlaps(helicopter.getBounds())) {
                            helicopter.deactivate();
                            bullet.active = false;
                            // The loop runs the grant switch until a type is accepted. A plain
                            // break leaves only the switch, the label effect is created, and the
                            // final break leaves the loop. A continue retries with a rerolled
                            // type.
                            int type = helicopter.powerUpType;
                            // Shield and health are only granted at higher levels; otherwise another type is rolled
                            while (true) {
                                switch (type) {
                                    case 1:
                                        world.boostActive = true;
                                        world.boostTime = world.powerUpDuration;
                                        break;
                                    case 2:
                                        world.megaBoostActive = true;
                                        world.megaBoostTime = world.powerUpDuration;
                                        break;
                                    case 3:
                                        if (world.level > 20) {
                                            world.shieldActive = true;
                                            world.shieldTime = world.powerUpDuration;
                                            world.player.invincible = true;
                                            break;
                                        }
                                        type = MathUtils.random(1, 2);
                                        continue;
                                    case 4:
                                        // Example: at level 25 with energy 60 this rerolls 1 to 3,
                                        // and a roll of 3 is accepted because 25 is above 20. At
                                        // level 10 a roll of 3 rerolls again to 1 or 2.
                                        if (world.player.energy < 75.0f && world.level > 30) {
                                            world.player.energy = 100.0f;
                                            break;
                                        }
                                        type = MathUtils.random(1, 3);
                                        continue;
                                    default:
                                        break;
                                }
                                // The label matches the accepted type, which after rerolls may
                                // differ from the helicopter's powerUpType.
                                Debris effect = world.debrisPool.obtain();
                                switch (type) {
                                    case 1:
                                        effect.region = Assets.INSTANCE.labels.doubleShotText;
                                        break;
                                    case 2:
                                        effect.region = Assets.INSTANCE.labels.spreadShotText;
                                        break;
                                    case 3:
                                        effect.region = Assets.INSTANCE.labels.energyFieldText;
                                        break;
                                    case 4:
                                        effect.region = Assets.INSTANCE.labels.extraLifeText;
                                        break;
                                    default:
                                        break;
                                }
                                effect.size.x = 1.0f;
                                // One unit wide, with height from the region's aspect ratio.
                                // Example: a 200 by 50 region gives 1 by 0.25, placed at (5.5,
                                // 3.375) so its centre is (6, 3.5).
                                effect.size.y = (float) effect.region.getRegionHeight() / effect.region.getRegionWidth() * effect.size.x;
                                effect.position.set(6.0f - effect.size.x / 2.0f, 3.5f - effect.size.y / 2.0f);
                                effect.active = true;
                                world.debris.add(effect);
                                SoundManager.INSTANCE.play(Assets.INSTANCE.sounds.powerUpSound);
                                break;
                            }
                        }
                    }
                }

                for (int i = world.drones.size - 1; i >= 0; i--) {
                    Drone drone = world.drones.get(i);
                    // Damage applies on every frame a live drone overlaps the player, not once per
                    // contact, so a lingering drone keeps draining energy. An active shield blocks
                    // it.
                    if (drone.isActive() && drone.getBounds().overlaps(world.player.getBounds()) && !world.shieldActive) {
                        Player player = world.player;
                        player.energy -= world.damage;
                        // The clamp keeps energy from going below 0, where the game-over check
                        // ends the game on the next frame.
                        player.energy = MathUtils.clamp(player.energy, 0.0f, 100.0f);
                        if (world.vibrateEnabled) {
                            Gdx.input.vibrate(10);
                        }
                    }
                }

                // Iterating backwards lets removeIndex run without skipping the next element. Dead
                // drones are reset before they go back to the pool.
                for (int i = world.drones.size - 1; i >= 0; i--) {
                    Drone drone = world.drones.get(i);
                    if (drone.isActive()) {
                        drone.update(delta);
                    } else {
                        world.drones.removeIndex(i);
                        drone.reset();
                        world.dronePool.free(drone);
                    }
                }
                // No drones are added while edgeActive is false, which is during the warning
                // before an edge switch. Example: enemyCount 8 with 5 left spawns 3 at the current
                // edge.
                if (world.drones.size < world.enemyCount && world.edgeActive) {
                    for (int missing = world.enemyCount - world.drones.size; missing > 0; missing--) {
                        Drone drone = world.dronePool.obtain();
                        drone.spawn(ScreenEdge.values()[world.edgeIndex], world.enemyStartSpeed);
                        world.drones.add(drone);
                    }
                }

                for (int i = world.helicopters.size - 1; i >= 0; i--) {
                    Helicopter helicopter = world.helicopters.get(i);
                    if (helicopter.isActive()) {
                        helicopter.update(delta);
                    } else if (helicopter.exploded) {
                        world.helicopters.removeIndex(i);
                        helicopter.reset();
                        world.helicopterPool.free(helicopter);
                    } else {
                        helicopter.spawn(ScreenEdge.values()[world.edgeIndex], world.enemyStartSpeed);
                    }
                }
                // With no helicopter present the cooldown runs down first. Once it is used up, one
                // helicopter is spawned and the next wait is drawn between 10 and 20 seconds.
                if (world.helicopters.size == 0) {
                    if (world.powerUpCooldown > 0.0f) {
                        world.powerUpCooldown -= delta;
                    } else {
                        Helicopter helicopter = world.helicopterPool.obtain();
                        helicopter.spawn(ScreenEdge.values()[world.edgeIndex], world.enemyStartSpeed);
                        world.helicopters.add(helicopter);
                        world.powerUpCooldown = MathUtils.random(10.0f, 20.0f);
                    }
                }

                // Bullets that hit something earlier in this frame go back to the pool here.
                for (int i = world.bullets.size - 1; i >= 0; i--) {
                    Bullet bullet = world.bullets.get(i);
                    if (bullet.active) {
                        bullet.update(delta);
                    } else {
                        world.bullets.removeIndex(i);
                        bullet.reset();
                        world.bulletPool.free(bullet);
                    }
                }

                // Picks a new spawn edge, warns about it, then switches to it after the warning time
                world.directionTimer += delta;
                if (world.directionTimer > world.directionInterval && world.edgeActive) {
                    do {
                        // Draws an ordinal from 1 up to the last, so values()[0] is never picked,
                        // and retries until it differs from the current edge.
                        world.nextEdge = ScreenEdge.values()[MathUtils.random(1, ScreenEdge.values().length - 1)];
                    } while (world.edgeIndex == world.nextEdge.ordinal());
                    world.directionTimer = 0.0f;
                    // Turning edgeActive off pauses drone refills and arms the switch below.
                    world.edgeActive = false;
                    world.directionInterval = MathUtils.random(world.minDirectionInterval, world.maxDirectionInterval);
                } else if (world.directionTimer > 1.0f && world.edgeActive) {
                    world.nextEdge = ScreenEdge.NONE;
                }
                if (world.directionTimer > world.warningDuration && !world.edgeActive) {
                    // Example: with warningDuration 2, spawning moves to the new edge on the first
                    // frame after 2 s. With warningDuration 0.5, the switch happens at 0.5 s but
                    // the highlight stays until the 1 s mark.
                    world.edgeIndex = world.nextEdge.ordinal();
                    world.edgeActive = true;
                }

                for (int i = world.debris.size - 1; i >= 0; i--) {
                    Debris effect = world.debris.get(i);
                    if (effect.active) {
                        // Growth equals the age, so the label widens faster each frame, and
                        // shifting by half the growth keeps its centre fixed. After 2 s it is
                        // flagged off and freed on a later frame.
                        effect.age += delta;
                        float growth = effect.age * 1.0f;
                        effect.size.x += growth;
                        effect.size.y += growth;
                        effect.position.x -= growth / 2.0f;
                        effect.position.y -= growth / 2.0f;
                        if (effect.age > 2.0f) {
                            effect.active = false;
                        }
                    } else {
                        world.debris.removeIndex(i);
                        effect.reset();
                        world.debrisPool.free(effect);
                    }
                }

                if (world.overheated) {
                    // Heat falls 2.2 per second, three times faster while overheated; from the 21
                    // cap, cooling takes about 21 / 6.6 = 3.2 s.
                    world.heat -= 2.2f * delta * 3.0f;
                } else {
                    world.heat -= 2.2f * delta;
                }
                world.heat = MathUtils.clamp(world.heat, 0.0f, 21.0f);
                // The clamp returns exactly 0 once heat drops below it, so this equality test
                // fires. Overheat ends only at 0, not when heat falls back under 20.
                if (world.heat == 0.0f) {
                    world.overheated = false;
                    SoundManager.INSTANCE.stopLoop();
                }
                // Above 20 the loop sound starts once. loopPlaying stops it from restarting each
                // frame, and stopLoop above ends it.
                if (!world.overheated && world.heat > 20.0f) {
                    world.overheated = true;
                    SoundManager sound = SoundManager.INSTANCE;
                    if (sound.enabled && !sound.loopPlaying) {
                        Assets.INSTANCE.sounds.overheatSound.loop(sound.volume);
                        sound.loopPlaying = true;
                    }
                }
                world.player.update(delta);
            } else {
                // Intro frames skip all world updates. After more than 2 s the intro ends and
                // levelUpStarted is cleared, so the next threshold can trigger.
                world.levelIntroTime += delta;
                if (world.levelIntroTime > 2.0f) {
                    world.levelIntro = false;
                    world.levelIntroTime = 0.0f;
                    world.levelUpStarted = false;
                } else {
                    world.levelIntro = true;
                }
            }
        }

        if (!renderer.disposed) {
            if (renderer.world.levelIntro) {
                // The text layouts are rebuilt only when the level changes, so every later intro
                // frame reuses them.
                if (renderer.displayedLevel != renderer.world.level) {
                    renderer.displayedLevel = renderer.world.level;
                    renderer.levelLayout.setText(Assets.INSTANCE.fonts.largeFont, "Level " + renderer.displayedLevel);
                    GlyphLayout upgradeLayout = renderer.upgradeLayout;
                    BitmapFont font = Assets.INSTANCE.fonts.smallFont;
                    String upgradeText;
                    // upgradeType values 1 to 6 name the upgrade; any other value leaves the
                    // second line empty.
                    switch (renderer.world.upgradeType) {
                        case 1:
                            upgradeText = "Faster Enemies";
                            break;
                        case 2:
                            upgradeText = "More Enemies";
                            break;
                        case 3:
                            upgradeText = "Change Direction Faster";
                            break;
                        case 4:
                            upgradeText = "Blind Mode";
                            break;
                        case 5:
                            upgradeText = "Faster Spawn";
                            break;
                        case 6:
                            upgradeText = "More Damage";
                            break;
                        default:
                            upgradeText = "";
                            break;
                    }
                    upgradeLayout.setText(font, upgradeText);
                }
                renderer.batch.setProjectionMatrix(renderer.hudCamera.combined);
                renderer.batch.setColor(1.0f, 0.0f, 0.0f, 0.3f);
                renderer.batch.begin();
                // Centred horizontally on x 640, with y as the top of the text. Example: a level
                // layout 60 high and an upgrade layout 20 high give y 400, and the upgrade line
                // goes at 400 - 60 - 30 = 310.
                float x = 640.0f - renderer.levelLayout.width / 2.0f;
                float y = 360.0f + renderer.levelLayout.height / 2.0f + renderer.upgradeLayout.height / 2.0f;
                Assets.INSTANCE.fonts.largeFont.draw(renderer.batch, renderer.levelLayout, x, y);
                Assets.INSTANCE.fonts.smallFont.draw(renderer.batch, renderer.upgradeLayout,
                        640.0f - renderer.upgradeLayout.width / 2.0f, y - renderer.levelLayout.height - 30.0f);
                renderer.batch.end();
                // Resets the tint so later batch draws are not coloured.
                renderer.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                renderer.drawScore();
                renderer.drawEnergyBar();
            } else {
                if (renderer.world.overheated) {
                    // This block does not check paused, so the blink keeps counting down while the
                    // game is paused.
                    renderer.warningBlinkTime -= Gdx.graphics.getDeltaTime();
                    // The warning stays hidden during the last 0.3 s of each 1.3 s blink cycle
                    if (!(renderer.warningBlinkTime > 0.0f) || !(renderer.warningBlinkTime < 0.3f)) {
                        // A negative time restarts the 1.3 s cycle without drawing on that frame.
                        if (renderer.warningBlinkTime < 0.0f) {
                            renderer.warningBlinkTime = 1.3f;
                        } else {
                            TextureAtlas.AtlasRegion warning = Assets.INSTANCE.overheatRegion;
                            // Eight world units wide with height from the aspect ratio, drawn from
                            // x 2 and centred on y 3.5. Example: a 400 by 100 region gives height
                            // 2, drawn at y 2.5.
                            float height = (float) warning.getRegionHeight() / warning.getRegionWidth() * 8.0f;
                            renderer.batch.setColor(1.0f, 0.0f, 0.0f, 0.5f);
                            renderer.batch.setProjectionMatrix(renderer.worldCamera.combined);
                            renderer.batch.begin();
                            renderer.batch.draw(Assets.INSTANCE.overheatRegion, 2.0f, 3.5f - height / 2.0f, 8.0f, height);
                            renderer.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                            renderer.batch.end();
                        }
                    }
                }
                // Blind mode hides the highlight of the upcoming spawn edge; ScreenEdge supplies
                // the highlight's rectangle.
                if (renderer.world.nextEdge != ScreenEdge.NONE && !renderer.world.blindMode) {
                    ScreenEdge edge = renderer.world.nextEdge;
                    renderer.worldShapes.setColor(1.0f, 0.0f, 0.0f, 0.5f);
                    renderer.worldShapes.begin(ShapeRenderer.ShapeType.Filled);
                    renderer.worldShapes.rect(edge.x, edge.y, edge.width, edge.height);
                    renderer.worldShapes.end();
                }
                renderer.drawScore();
                renderer.drawEnergyBar();
                // Sprites share one batch pass in world-camera units. Later calls draw on top, so
                // debris labels appear over everything else.
                renderer.batch.setProjectionMatrix(renderer.worldCamera.combined);
                renderer.batch.begin();
                renderer.drawDrones(renderer.batch);
                renderer.drawBullets(renderer.batch);
                renderer.world.player.draw(renderer.batch);
                renderer.drawHelicopters();
                renderer.drawDebris();
                renderer.batch.end();
                // Drawn over the frozen game while paused is set.
                if (renderer.world.paused) {
                    // Centres the resume text on (640, 360) in HUD camera space.
                    float x = 640.0f - renderer.resumeLayout.width / 2.0f;
                    float y = 360.0f + renderer.resumeLayout.height / 2.0f;
                    renderer.batch.setProjectionMatrix(renderer.hudCamera.combined);
                    renderer.batch.begin();
                    Assets.INSTANCE.fonts.largeFont.draw(renderer.batch, renderer.resumeLayout, x, y);
                    renderer.batch.end();
                }
            }
        }
    }

    @Override
    public final void resize(int width, int height) {}

    @Override
    public final void resume() {}

    @Override
    public final void show() {
        // Replaces BaseScreen's multiplexer, so all input, the back key included, now goes to the
        // Gameplay object and BackKeyProcessor no longer sees any.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(world);
    }
}
