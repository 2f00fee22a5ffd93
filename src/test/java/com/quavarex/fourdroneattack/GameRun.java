package com.quavarex.fourdroneattack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.android.gms.analytics.q;
import com.quavarex.fourdroneattack.host.GameHost;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as Android does (GameHost) and drives it by touches. Robolectric keeps static
 * state between tests, so the stored preferences and the sent events start empty in each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
    protected static final float FRAME = 1 / 60f;
    protected GameHost host;

    @Before
    public void launch() {
        // A new host for each test, so no screen or input processor carries over.
        host = new GameHost();
        // Cleared before anything reads them, so each test starts on level 1 with the default
        // settings.
        stored().clear();
        stored().flush();
        q.SENT.clear();
    }

    /** The preferences store "preferences"; it outlives the activity like the app's data does. */
    protected static Preferences stored() {
        return GameSettings.INSTANCE.preferences;
    }

    /** The surface comes up: create() runs and the first frame is drawn. */
    protected void show() {
        host.showSurface();
        host.frames(1, FRAME);
    }

    /** From the start through the Play button, past the level intro. */
    protected Gameplay play() {
        show();
        tap(find(TextButton.class, "Play"));
        // 21 frames of 0.1 s make 2.1 s, which is enough to end the level intro.
        host.frames(21, 0.1f);
        return world();
    }

    protected static DroneGame game() {
        return (DroneGame) Gdx.app.getApplicationListener();
    }

    protected Stage stage() {
        // The stage is taken as the multiplexer's second processor; this breaks if the screens add
        // their processors in another order.
        return (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(1);
    }

    protected Gameplay world() {
        // Valid only during play, when Gameplay itself is the input processor.
        return (Gameplay) Gdx.input.getInputProcessor();
    }

    /** The first label, button or check box of the current stage that shows the text. */
    protected <T extends Actor> T find(Class<T> type, String text) {
        return find(stage().getRoot(), type, text);
    }

    /** The first actor of the type inside the group that shows the text, or any text if null. */
    protected static <T extends Actor> T find(Group group, Class<T> type, String text) {
        T found = search(group, type, text);
        if (found == null) throw new AssertionError("No " + type.getSimpleName() + " " + text);
        return found;
    }

    private static <T extends Actor> T search(Group group, Class<T> type, String text) {
        for (Actor actor : group.getChildren()) {
            // CheckBox extends TextButton, so its text matches too. Other actors, such as sliders,
            // can be found only with a null text.
            CharSequence shown = actor instanceof Label ? ((Label) actor).getText()
                    : actor instanceof TextButton ? ((TextButton) actor).getText() : null;
            // Depth first: a matching actor is returned before its own children are searched.
            if (type.isInstance(actor) && (text == null || shown != null && text.contentEquals(shown))) {
                return type.cast(actor);
            }
            T inside = actor instanceof Group ? search((Group) actor, type, text) : null;
            if (inside != null) return inside;
        }
        return null;
    }

    /** A finger down and up at the given fraction of the actor's width, then a frame. */
    protected void tap(Actor actor, float across) {
        // Vertically centred on the actor. The point goes from local to stage to screen
        // coordinates, because touch input takes screen pixels.
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() * across, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(at);
        touch((int) at.x, (int) at.y);
    }

    protected void tap(Actor actor) {
        tap(actor, 0.5f);
    }

    protected void touch(int x, int y) {
        InputProcessor input = Gdx.input.getInputProcessor();
        // Down and up come in the same frame, so a tap never spans a frame.
        input.touchDown(x, y, 0, 0);
        input.touchUp(x, y, 0, 0);
        host.frames(1, FRAME);
    }
}
