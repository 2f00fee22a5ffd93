/*
 * Input processor that sits ahead of the stage in BaseScreen's multiplexer and turns a release of
 * the back key into a switch to a new main menu for the owning screen's game. Every other callback
 * reports its event as unhandled, so the event passes on to the next processor.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public final class BackKeyProcessor implements InputProcessor {

    final BaseScreen screen;

    public BackKeyProcessor(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        // Returns true for every released key, not only back, so the multiplexer stops key-up
        // events here and the processors after it never receive them. The back check also needs
        // back-key catching to be on, which BaseScreen and GameScreen both turn on.
        if (Gdx.input.isCatchBackKey() && keycode == Input.Keys.BACK) {
            screen.game.setScreen(new MainMenuScreen(screen.game));
        }
        return true;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }
}
