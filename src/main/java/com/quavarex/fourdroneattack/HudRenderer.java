/*
 * Draws the gameplay scene and a four-sided HUD from the shared Gameplay state. Entities are drawn
 * through a 12 by 7 world camera, and text and bars through a 1280 by 720 pixel camera. The entity
 * draw methods only issue batch draws, so the caller must already have begun the batch with a
 * world projection. drawScore begins and ends the batch itself and leaves it on the HUD
 * projection. drawEnergyBar sizes its bars from the score layout, while hudShapes keeps the
 * projection set in the constructor.
 */
package com.quavarex.fourdroneattack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.quavarex.fourdroneattack.entities.Bullet;
import com.quavarex.fourdroneattack.entities.Debris;
import com.quavarex.fourdroneattack.entities.Drone;
import com.quavarex.fourdroneattack.entities.Helicopter;

public class HudRenderer {

    private static final String TAG = HudRenderer.class.getName();
    public boolean disposed;
    public int displayedLevel;
    public GlyphLayout levelLayout;
    public OrthographicCamera worldCamera;
    public OrthographicCamera hudCamera;
    public boolean paused;
    public Gameplay world;
    public SpriteBatch batch;
    public ShapeRenderer worldShapes;
    public ShapeRenderer hudShapes;
    public float warningBlinkTime = 1.3f;
    public GlyphLayout upgradeLayout;
    public GlyphLayout resumeLayout;
    private StringBuilder valueBuffer;
    private boolean darkTheme;
    private GlyphLayout scoreLayout;
    /**
     * Six-character score text; drawScore replaces only its tail, so the leading zeros stay in
     * place.
     */
    private StringBuilder digits;
    /**
     * Holds the score last laid out; -1 from the constructor makes the first drawScore call
     * rebuild the layout for any real score.
     */
    private int lastShown;

    public HudRenderer(Gameplay world) {
        disposed = false;
        this.world = world;
        this.batch = new SpriteBatch();

        // Positions and sizes are in meters
        worldCamera = new OrthographicCamera(12f, 7f);
        // Centering on half the viewport puts (0, 0) at the bottom-left and (12, 7) at the
        // top-right, matching the ranges that entities clamp and test against.
        worldCamera.position.set(worldCamera.viewportWidth / 2f, worldCamera.viewportHeight / 2f, 0f);
        worldCamera.update();
        // Pixel coordinates
        hudCamera = new OrthographicCamera(1280f, 720f);
        hudCamera.position.set(hudCamera.viewportWidth / 2f, hudCamera.viewportHeight / 2f, 0f);
        hudCamera.update();
        worldShapes = new ShapeRenderer();
        hudShapes = new ShapeRenderer();
        worldShapes.setProjectionMatrix(worldCamera.combined);
        hudShapes.setProjectionMatrix(hudCamera.combined);

        lastShown = -1;
        displayedLevel = -1;
        digits = new StringBuilder("000000");
        valueBuffer = new StringBuilder("000000");

        // Building the layout from "000000" here gives drawEnergyBar a width and height even
        // before the score first changes.
        scoreLayout = new GlyphLayout(Assets.INSTANCE.fonts.smallFont, digits);
        levelLayout = new GlyphLayout(Assets.INSTANCE.fonts.regularFont, "Level " + displayedLevel);
        upgradeLayout = new GlyphLayout(Assets.INSTANCE.fonts.smallFont, "");
        // The theme is read only once here, and the fonts are shared through Assets, so this color
        // also applies to every other user of smallFont and regularFont.
        darkTheme = GameSettings.INSTANCE.darkTheme;
        Color fontColor = darkTheme ? Color.WHITE : Color.BLACK;
        Assets.INSTANCE.fonts.smallFont.setColor(fontColor);
        Assets.INSTANCE.fonts.regularFont.setColor(fontColor);
        resumeLayout = new GlyphLayout(Assets.INSTANCE.fonts.regularFont, " Touch" + "\n" + "   to"
                + "\n" + "Resume");
    }

    public final void drawHelicopters() {
        Array<Helicopter> helicopters = world.helicopters;
        for (int i = 0, x = helicopters.size; i < x; i++) {
            helicopters.get(i).draw(batch);
        }
    }

    public final void drawDrones(SpriteBatch batch) {
        Array<Drone> drones = world.drones;
        // Iterating from the end draws drone 0 last, so lower indices appear on top.
        for (int i = drones.size; --i >= 0; ) {
            drones.get(i).draw(batch);
        }
    }

    public final void drawDebris() {
        if (darkTheme) {
            batch.setColor(Color.WHITE);
        } else {
            batch.setColor(Color.BLACK);
        }
        Array<Debris> list = world.debris;
        for (int i = 0, x = list.size; i < x; i++) {
            Debris debris = list.get(i);
            batch.draw(debris.region, debris.position.x, debris.position.y, debris.size.x, debris.size.y);
        }
        // The tint set above applies to every debris region; restoring white keeps later batch
        // draws untinted.
        batch.setColor(Color.WHITE);
    }

    public final void drawBullets(SpriteBatch batch) {
        Array<Bullet> bullets = world.bullets;
        for (int i = 0, x = bullets.size; i < x; i++) {
            bullets.get(i).draw(batch);
        }
    }

    public final void drawScore() {
        int score = world.score;
        if (score != lastShown) {
            valueBuffer.delete(0, valueBuffer.length());
            valueBuffer.append(score);
            // set leading zeros
            digits.delete(digits.length() - valueBuffer.length(), digits.length());
            digits.append(valueBuffer.toString());
            scoreLayout.setText(Assets.INSTANCE.fonts.smallFont, digits.toString());
            lastShown = score;
        }

        // The x position is the left edge of the text, so for a centered alignment
        // we subtract the horizontal half width.
        // The y position specified is the top of the text bounds, so a small margin
        // based on the text height is subtracted from it.
        // The camera is rotated a quarter turn between draws to place the score on every side.
        batch.setProjectionMatrix(hudCamera.combined);
        batch.begin();
        Assets.INSTANCE.fonts.smallFont.draw(
                batch,
                scoreLayout,
                640f - scoreLayout.width / 2f,
                720f - scoreLayout.height * 0.2f
        );
        // After a quarter turn, the camera is still centered at (640, 360) but now sees y from
        // -280 to 1000, so 1000 is the top edge for the second and fourth draws; the half-turned
        // view again spans 0 to 720.
        hudCamera.rotate(-90f);
        hudCamera.update();
        batch.setProjectionMatrix(hudCamera.combined);
        Assets.INSTANCE.fonts.smallFont.draw(
                batch,
                scoreLayout,
                640f - scoreLayout.width / 2f,
                1000f - scoreLayout.height * 0.2f
        );
        hudCamera.rotate(-90f);
        hudCamera.update();
        batch.setProjectionMatrix(hudCamera.combined);
        Assets.INSTANCE.fonts.smallFont.draw(
                batch,
                scoreLayout,
                640f - scoreLayout.width / 2f,
                720f - scoreLayout.height * 0.2f
        );
        hudCamera.rotate(-90f);
        hudCamera.update();
        batch.setProjectionMatrix(hudCamera.combined);
        Assets.INSTANCE.fonts.smallFont.draw(
                batch,
                scoreLayout,
                640f - scoreLayout.width / 2f,
                1000f - scoreLayout.height * 0.2f
        );
        // The fourth turn completes 360 degrees, which returns the camera to its starting
        // orientation for the next frame.
        hudCamera.rotate(-90f);
        hudCamera.update();
        batch.setProjectionMatrix(hudCamera.combined);
        batch.end();
    }

    public final void drawEnergyBar() {
        // Energy 100 makes each bar as long as the score text is wide; energy 50 halves it, for
        // example 40 px against an 80 px score.
        float widthScale = world.player.energy / 100f;
        float length = scoreLayout.width * widthScale;
        float thickness = scoreLayout.height / 2f;
        float horizontalBarX = 640f - scoreLayout.width / 2f;
        // The top bar sits one text height plus two thicknesses below the top edge, under the top
        // score. The others mirror it on the right, bottom and left, and the vertical ones start
        // at 360 minus half the text width.
        float verticalBarY = 720f - scoreLayout.height - thickness * 2f;
        // This method runs its own begin and end on hudShapes, so it must not be called while that
        // renderer is already drawing.
        hudShapes.begin(ShapeRenderer.ShapeType.Filled);
        hudShapes.rect(
                horizontalBarX,
                verticalBarY,
                length, thickness,
                Color.GREEN, Color.WHITE, Color.WHITE, Color.GREEN
        );
        hudShapes.rect(
                1280f - scoreLayout.height - thickness * 2f,
                360f - scoreLayout.width / 2f,
                thickness, length,
                Color.WHITE, Color.WHITE, Color.GREEN, Color.GREEN
        );
        hudShapes.rect(
                horizontalBarX,
                scoreLayout.height + thickness,
                length, thickness,
                Color.WHITE, Color.GREEN, Color.GREEN, Color.WHITE
        );
        hudShapes.rect(
                scoreLayout.height + thickness,
                360f - scoreLayout.width / 2f,
                thickness, length,
                Color.GREEN, Color.GREEN, Color.WHITE, Color.WHITE
        );
        hudShapes.end();
    }
}
