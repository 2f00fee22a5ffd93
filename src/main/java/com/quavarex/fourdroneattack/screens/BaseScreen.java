/*
 * Shared base for the menu-style screens. It builds a stretched 1280 by 720 stage, sends input
 * through the back-key handler and then the stage, and each frame draws a red frame before the
 * stage acts and draws on top. Subclasses supply their widgets through buildContent, which show
 * adds to the stage. Hiding the screen disposes its stage and shape renderer.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.DroneGame;

public abstract class BaseScreen implements Screen {

    private static final String LOG_TAG = BaseScreen.class.getName();

    protected DroneGame game;
    private Stage stage;
    protected ShapeRenderer shapeRenderer;


    public BaseScreen(DroneGame game) {
        this.game = game;
        // A fixed 1280 by 720 virtual size stretched to the window, so the frame coordinates in
        // render are in these units whatever the device resolution.
        StretchViewport viewport = new StretchViewport(1280, 720);
        stage = new Stage(viewport);
        // Back-key handler first, so a back release reaches it before the stage; this replaces
        // whatever input processor was set before.
        InputMultiplexer inputMultiplexer = new InputMultiplexer(new BackKeyProcessor(this), stage);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
        shapeRenderer = new ShapeRenderer();
        // The projection is taken once from the stage camera, so the frame uses the stage's 1280
        // by 720 coordinates.
        shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
    }

    /**
     * Called from show, after the subclass constructor has finished, so it can use fields the
     * subclass sets after super().
     */
    protected abstract Table buildContent();

    @Override
    public void dispose() {
        stage.dispose();
        shapeRenderer.dispose();
    }

    @Override
    public void hide() {
        // Disposing on hide means an instance cannot be shown again; the listeners here create a
        // new screen each time.
        dispose();
    }

    @Override
    public void pause() {}

    @Override
    public void render(float delta) {
        Gdx.gl20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(Assets.INSTANCE.colors.redColor);
            // Four bars 14.4 units thick, inset 12.8 from each edge. The bottom and top bars span
            // x 12.8 to 1267.2, and the side bars run from y 40 to 680, leaving a 12.8 gap at each
            // corner.
            shapeRenderer.rect(12.799999f, 12.799999f, 1254.4f, 14.4f);
            shapeRenderer.rect(12.799999f, 40, 14.4f, 640);
            shapeRenderer.rect(12.799999f, 692.8f, 1254.4f, 14.4f);
            shapeRenderer.rect(1252.7999f, 40, 14.4f, 640);
        shapeRenderer.end();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void resume() {}

    @Override
    public void show() {
        // Adds a new table on every show call.
        stage.addActor(buildContent());
    }
}
