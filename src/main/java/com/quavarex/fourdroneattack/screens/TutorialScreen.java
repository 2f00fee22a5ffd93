/*
 * Builds the tutorial page as a single-column scene2d table. Five centred text messages are
 * stacked one per row, followed by a Back button. Each message label gets its style from
 * makeLabel, which draws on the shared font and colour assets. The button's listener holds this
 * screen so it can reach the game and return it to the main menu.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.DroneGame;

public final class TutorialScreen extends BaseScreen
{
    public TutorialScreen(DroneGame game)
    {
        super(game);
    }

    /**
     * A new LabelStyle is made on each call, so the labels do not share a style object. Center
     * alignment centres each line of a two-line message within the label.
     */
    private static Label makeLabel(String text)
    {
        final Label.LabelStyle ls = new Label.LabelStyle();
        ls.font = Assets.INSTANCE.fonts.mediumFont;
        ls.fontColor = Assets.INSTANCE.colors.whiteColor;
        final Label label = new Label(text, ls);
        label.setAlignment(Align.center);
        return label;
    }

    @Override
    protected final Table buildContent()
    {
        final Table content = new Table();
        // The table sizes itself to its parent, so the rows end up centred in the whole screen.
        content.setFillParent(true);

        /* Tutorial messages */
        final Label aMessage = makeLabel("Use the accelerometer to move the drone");
        final Label bMessage = makeLabel("The direction from which enemies appears\n" +
                                         "will change at random time");
        final Label cMessage = makeLabel("You need 1000 points to get to a new level\n" +
                                         "Each time difficulty will increase");
        final Label dMessage = makeLabel("The green squares are power ups");
        final Label eMessage = makeLabel("Your weapons can overheat...\n" +
                                         "so give them a rest once in a while");

        /* Put in content at single columns */
        content.add(aMessage).space(20.0F).row();
        content.add(bMessage).space(20.0F).row();
        content.add(cMessage).space(20.0F).row();
        content.add(dMessage).space(20.0F).row();
        content.add(eMessage).space(20.0F).row();

        /* Back to menu button. Returns to main menu screen */
        final TextButton.TextButtonStyle bs = new TextButton.TextButtonStyle();
        bs.font = Assets.INSTANCE.fonts.regularFont;
        bs.downFontColor = Assets.INSTANCE.colors.redColor;
        bs.fontColor = Assets.INSTANCE.colors.blueColor;
        final TextButton back = new TextButton("Back", bs);
        back.addListener(new BackListener(this));

        /* Put it under text */
        content.add(back).center();

        return content;
    }
}
