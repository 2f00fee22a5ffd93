/*
 * Drives GameScreen through touches, frames and direct changes to the Gameplay world's fields. It
 * covers shooting and scoring, boosts, the edge drones come from, drone damage and vibration,
 * helicopter power-ups, overheating, the level rise and restart, the accelerometer, and pausing.
 * Most tests start with play(), which leaves the world past its level intro. They then set fields
 * such as damage, timers or flags to force a case before running frames. Hits are forced by
 * copying one object's bounds onto another, so nothing has to wait for movement.
 */
package com.quavarex.fourdroneattack;

import com.quavarex.fourdroneattack.host.GameHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.quavarex.fourdroneattack.entities.Bullet;
import com.quavarex.fourdroneattack.entities.Debris;
import com.quavarex.fourdroneattack.entities.Drone;
import com.quavarex.fourdroneattack.entities.Helicopter;
import com.quavarex.fourdroneattack.screens.GameScreen;
import com.quavarex.fourdroneattack.screens.MainMenuScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.List;

public class PlayTest extends GameRun {
    /**
     * Returns the first active drone in world.drones and fails the test when none is active.
     */
    private Drone activeDrone(Gameplay world) {
        for (Drone drone : world.drones) {
            if (drone.isActive()) return drone;
        }
        throw new AssertionError("no drone");
    }

    /** Fires with a touch, puts the target on the newest bullet and draws a frame; gives the bullets fired. */
    private int shoot(Gameplay world, Rectangle target) {
        int before = world.bullets.size;
        touch(640, 360);
        // The bullets fired come from the change in size: 1 for a plain shot and more when a boost
        // adds shots.
        int fired = world.bullets.size - before;
        // Copying the newest bullet's bounds onto the target makes the frame below find the hit
        // without waiting for the bullet to fly.
        target.set(world.bullets.peek().getBounds());
        host.frames(1, FRAME);
        return fired;
    }

    /** What SoundPool was last asked to play: Robolectric keeps each play, but gives them out only by path. */
    private static ShadowSoundPool.Playback lastPlayback() throws ReflectiveOperationException {
        // Both fields are private, so a rename in libGDX's audio class or in Robolectric makes
        // getDeclaredField throw NoSuchFieldException. An empty list makes the last get throw.
        Field pool = Gdx.audio.getClass().getDeclaredField("soundPool");
        pool.setAccessible(true);
        Field played = ShadowSoundPool.class.getDeclaredField("playedSounds");
        played.setAccessible(true);
        List<?> plays = (List<?>) played.get(shadowOf((SoundPool) pool.get(Gdx.audio)));
        return (ShadowSoundPool.Playback) plays.get(plays.size() - 1);
    }

    private static float distance(Rectangle bounds, ScreenEdge edge) {
        // This measures from the bounds' lower-left corner to the centre of the edge's rectangle,
        // and it is only compared between two frames.
        return (float) Math.hypot(bounds.x - edge.x - edge.width / 2, bounds.y - edge.y - edge.height / 2);
    }

    @Test
    public void playOpensOnTheIntroThenTouchesFireFromTheEdgeAndHitsScore() throws ReflectiveOperationException {
        show();
        tap(find(TextButton.class, "Play"));
        assertTrue(host.screen() instanceof GameScreen);
        Gameplay world = world();
        assertEquals(1, world.level);
        touch(640, 360);
        // During the level intro a touch fires nothing.
        assertEquals(0, world.bullets.size);
        // 21 frames of 0.1 s (2.1 s) carry the game past the intro.
        host.frames(21, 0.1f);
        assertFalse(world.levelIntro);

        touch(640, 360);
        assertEquals(1, world.bullets.size);
        ShadowSoundPool.Playback shot = lastPlayback();
        // The shot is played with a volume above 0, equal on the left and the right.
        assertTrue(shot.leftVolume > 0);
        assertEquals(shot.leftVolume, shot.rightVolume, 0f);
        Bullet bullet = world.bullets.first();
        ScreenEdge edge = ScreenEdge.values()[world.edgeIndex];
        float before = distance(bullet.getBounds(), edge);
        host.frames(1, FRAME);
        // One frame later the bullet must be nearer the centre of the current edge,
        // world.edgeIndex.
        assertTrue(distance(bullet.getBounds(), edge) < before);

        Drone drone = activeDrone(world);
        // With the drone on the bullet, the next frame counts a hit: the drone goes inactive and a
        // plain shot scores 20.
        drone.getBounds().set(bullet.getBounds());
        host.frames(1, FRAME);
        assertFalse(drone.isActive());
        assertEquals(20, world.score);
    }

    @Test
    public void boostsChangeTheShotsAndThePoints() {
        Gameplay world = play();
        // plain, boost (fires again on release), mega boost (three bullets)
        boolean[] boost = {false, true, false};
        boolean[] mega = {false, false, true};
        int[] bullets = {1, 2, 3};
        int[] points = {20, 15, 10};
        for (int i = 0; i < 3; i++) {
            world.boostActive = boost[i];
            world.megaBoostActive = mega[i];
            world.boostTime = 10;
            world.megaBoostTime = 10;
            int score = world.score;
            // shoot aims at the active drone, so each round checks both the bullets fired and the
            // points of one hit; for example, a mega boost fires 3 and earns 10.
            assertEquals(bullets[i], shoot(world, activeDrone(world).getBounds()));
            assertEquals(points[i], world.score - score);
        }
        world.boostActive = true;
        world.megaBoostActive = true;
        int score = world.score;
        shoot(world, activeDrone(world).getBounds());
        // With both boosts on, the hit earns 10, the same as the mega boost alone.
        assertEquals(10, world.score - score);
    }

    @Test
    public void dronesComeFromOneEdgeThatChangesAfterTheWarning() {
        Gameplay world = play();
        // Zero damage stops the many frames below from ending the game through drone hits.
        world.damage = 0;
        ScreenEdge first = world.nextEdge;
        assertEquals(first.ordinal(), world.edgeIndex);
        assertFalse(world.edgeActive);
        // warningDuration times 10 frames of 0.1 s, plus one, runs just past the warning; for
        // example, a 3 s warning gives 31 frames.
        host.frames((int) (world.warningDuration * 10) + 1, 0.1f);
        assertTrue(world.edgeActive);

        // A timer at its interval makes the next frame pick a new nextEdge, other than NONE, while
        // edgeIndex keeps the old edge until the new warning ends.
        world.directionTimer = world.directionInterval;
        host.frames(1, 0.1f);
        ScreenEdge next = world.nextEdge;
        assertNotEquals(first, next);
        assertNotEquals(ScreenEdge.NONE, next);
        assertFalse(world.edgeActive);
        assertEquals(first.ordinal(), world.edgeIndex);

        host.frames((int) (world.warningDuration * 10) + 1, 0.1f);
        assertTrue(world.edgeActive);
        assertEquals(next.ordinal(), world.edgeIndex);
        // After all drones are deactivated, one frame spawns enemyCount drones again, each wholly
        // outside the new edge of a 12 by 7 area; from RIGHT, for example, x is at least 12.
        for (Drone drone : world.drones) drone.deactivate();
        host.frames(1, FRAME);
        assertEquals(world.enemyCount, world.drones.size);
        for (Drone drone : world.drones) {
            Rectangle at = drone.getBounds();
            boolean outside = next == ScreenEdge.TOP ? at.y >= 7 : next == ScreenEdge.BOTTOM ? at.y + at.height <= 0
                    : next == ScreenEdge.RIGHT ? at.x >= 12 : at.x + at.width <= 0;
            assertTrue(next + " " + at, outside);
        }
    }

    @Test
    public void dronesDrainHealthUnlessShieldedAndVibrateWhenOn() {
        Gameplay world = play();
        Vibrator vibrator = (Vibrator) host.launcher.get().getSystemService(Context.VIBRATOR_SERVICE);
        world.vibrateEnabled = false;
        // A drone on the player hits on the next frame and takes 4 energy, from 100 to 96 and then
        // to 92.
        activeDrone(world).getBounds().set(world.player.getBounds());
        host.frames(1, FRAME);
        assertEquals(96f, world.player.energy, 0f);
        // With vibration off the vibrator has run 0 ms; with it on, the hit asks for 10 ms.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        world.vibrateEnabled = true;
        activeDrone(world).getBounds().set(world.player.getBounds());
        host.frames(1, FRAME);
        assertEquals(92f, world.player.energy, 0f);
        assertEquals(10, shadowOf(vibrator).getMilliseconds());

        world.shieldActive = true;
        world.shieldTime = 10;
        activeDrone(world).getBounds().set(world.player.getBounds());
        host.frames(1, FRAME);
        // With the shield on, the hit takes nothing and energy stays 92.
        assertEquals(92f, world.player.energy, 0f);
    }

    @Test
    public void helicopterComesEveryTenToTwentySecondsAndGrantsByTheRerollRules() {
        Gameplay world = play();
        world.damage = 0;
        host.frames(1, FRAME);
        assertEquals(1, world.helicopters.size);
        // After one frame a helicopter flies and powerUpCooldown holds a wait between 10 and 20.
        assertTrue(world.powerUpCooldown >= 10 && world.powerUpCooldown <= 20);

        // a shield below level 21 becomes a boost or a mega boost
        grant(world, 3, 20, 100);
        assertFalse(world.shieldActive);
        assertTrue(world.boostActive != world.megaBoostActive);
        // The label shows which power-up the reroll chose: the double shot text for a boost, the
        // spread shot text for a mega boost.
        assertSame(world.boostActive ? Assets.INSTANCE.labels.doubleShotText : Assets.INSTANCE.labels.spreadShotText,
                world.debris.peek().region);

        // From level 21, variant 3 keeps the shield, which also makes the player invincible.
        grant(world, 3, 21, 100);
        assertTrue(world.shieldActive);
        assertTrue(world.player.invincible);
        assertSame(Assets.INSTANCE.labels.energyFieldText, world.debris.peek().region);

        // health only above level 30 and under 75
        grant(world, 4, 30, 50);
        // Level 30 is not above 30, so 50 energy stays. At level 31, 80 is not under 75, so energy
        // stays and a different label shows. At level 31 with 50, energy is refilled to 100.
        assertEquals(50f, world.player.energy, 0f);
        grant(world, 4, 31, 80);
        assertEquals(80f, world.player.energy, 0f);
        assertNotEquals(Assets.INSTANCE.labels.extraLifeText, world.debris.peek().region);
        grant(world, 4, 31, 50);
        assertEquals(100f, world.player.energy, 0f);
        Debris label = world.debris.peek();
        assertSame(Assets.INSTANCE.labels.extraLifeText, label.region);

        // the label grows about the centre for 2 s
        host.frames(10, 0.1f);
        assertTrue(label.size.x > 1);
        // After 1 s the label is larger than 1 while its centre stays at (6, 3.5).
        assertEquals(6f, label.position.x + label.size.x / 2, 1e-4f);
        assertEquals(3.5f, label.position.y + label.size.y / 2, 1e-4f);
        // 12 more frames bring the total to 2.2 s, past the 2 s, and the label is removed.
        host.frames(12, 0.1f);
        assertEquals(0, world.debris.size);

        // the next helicopter waits while none is flying
        world.powerUpCooldown = 10;
        for (Helicopter helicopter : world.helicopters) helicopter.deactivate();
        // With cooldown 10 and no helicopter flying, 99 frames (9.9 s) bring none, and 2 more
        // (10.1 s) bring one.
        host.frames(99, 0.1f);
        assertEquals(0, world.helicopters.size);
        host.frames(2, 0.1f);
        assertEquals(1, world.helicopters.size);
    }

    /** Shoots down a helicopter of the variant at the level and health given. */
    private void grant(Gameplay world, int variant, int level, float energy) {
        world.level = level;
        world.player.energy = energy;
        // Clearing all three power-ups first means each grant is judged on its own.
        world.boostActive = world.megaBoostActive = world.shieldActive = false;
        // Cooldown 0 makes the next frame send a helicopter for the shot.
        world.powerUpCooldown = 0;
        host.frames(1, FRAME);
        Helicopter helicopter = world.helicopters.first();
        // Setting powerUpType before the shot forces the variant whose rules are tested.
        helicopter.powerUpType = variant;
        int labels = world.debris.size;
        shoot(world, helicopter.getBounds());
        // Each grant must add exactly one label to debris, and the callers read it through peek.
        assertEquals(labels + 1, world.debris.size);
    }

    @Test
    public void fastFiringOverheatsThenCools() {
        Gameplay world = play();
        world.damage = 0;
        // 22 touches, each followed by one frame, overheat the guns and start the looping sound.
        for (int i = 0; i < 22; i++) touch(640, 360);
        assertTrue(world.overheated);
        assertTrue(SoundManager.INSTANCE.loopPlaying);
        int fired = world.bullets.size;
        // touchDown on the world directly, with no frame, must fire nothing while overheated.
        world.touchDown(640, 360, 0, 0);
        assertEquals(fired, world.bullets.size);

        // 40 frames of 0.1 s (4 s) bring the heat to 0, clear overheated and stop the loop.
        host.frames(40, 0.1f);
        assertEquals(0f, world.heat, 0f);
        assertFalse(world.overheated);
        assertFalse(SoundManager.INSTANCE.loopPlaying);
        touch(640, 360);
        assertTrue(world.bullets.size > 0);
    }

    @Test
    public void levelRisesAtThresholdAndTheNextGameStartsFromIt() {
        Gameplay world = play();
        world.score = 999;
        // 999 keeps level 1; at 1000 the next frame raises the level to 2 and starts a new intro.
        host.frames(1, FRAME);
        assertEquals(1, world.level);
        world.score = 1000;
        host.frames(1, FRAME);
        assertEquals(2, world.level);
        assertTrue(world.levelIntro);
        assertEquals(1, world.upgradeType);
        assertEquals(4.3f, world.enemyStartSpeed, 1e-5f);
        assertEquals(2, stored().getInteger("lastLevel"));
        // The level and its start speed are stored at once, not only at game over.
        assertEquals(4.3f, stored().getFloat("lastSpeed"), 1e-5f);

        // the app starts again and reads what was saved
        host = new GameHost();
        Gameplay next = play();
        assertEquals(2, next.level);
        assertEquals(1000, next.score);
        assertEquals(5f, next.minDirectionInterval, 0f);
        assertEquals(10f, next.maxDirectionInterval, 0f);
    }

    @Test
    public void theAccelerometerMovesThePlayer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // The accelerometer is added first and then a new GameHost is built, so this game starts
        // with the sensor present.
        host = new GameHost();
        Gameplay world = play();
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {1f, 1f, 0f}).build());
        host.frames(5, 0.1f);
        // 0.5 s at 10 x the stored acceleration 0.3: device Y moves along x, device X along -y
        assertEquals(7.5f, world.player.getBounds().x, 1e-2f);
        assertEquals(2f, world.player.getBounds().y, 1e-2f);
    }

    @Test
    public void pauseWaitsForATouchAndBackGoesToTheMenu() {
        Gameplay world = play();
        host.launcher.pause();
        host.frames(1, FRAME);
        // Pausing the activity pauses the world, and resuming leaves it paused until a touch.
        assertTrue(world.paused);
        host.launcher.resume();
        host.frames(1, FRAME);
        assertTrue(world.paused);
        touch(640, 360);
        assertFalse(world.paused);
        // keyDown with BACK, sent to the world directly, goes to the main menu without a frame.
        world.keyDown(Input.Keys.BACK);
        assertTrue(host.screen() instanceof MainMenuScreen);
    }
}
