/*
 * A Drone variant that carries a power-up. spawn reuses the Drone placement, picks a powerUpType
 * from 1 to 4 inclusive, and rotates the power-up texture to match the entry edge. deactivate also
 * sets exploded, which spawn clears again. reset is inherited, so it leaves exploded untouched.
 */
package com.quavarex.fourdroneattack.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.MathUtils;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.ScreenEdge;

public final class Helicopter extends Drone {

    public int powerUpType;
    public boolean exploded = false;
    private AtlasRegion region;
    private float rotation;

    @Override
    public void deactivate() {
        super.deactivate();
        exploded = true;

    }

    @Override
    public void draw(SpriteBatch batch) {
        // The origin at half the size rotates the square 0.7 by 0.7 sprite about its center, so
        // the drawn area stays on bounds for all four angles.
        batch.draw(region, position.x, position.y, size.x / 2f, size.y / 2f, size.x, size.y, 1f, 1f, rotation);
    }

    @Override
    public void spawn(ScreenEdge screenEdge, float speed) {
        super.spawn(screenEdge, speed);
        exploded = false;
        powerUpType = MathUtils.random(1, 4);

        region = Assets.INSTANCE.textures.powerUpRegion;

        switch (screenEdge) {
            case TOP: {
                rotation = 0f;
                break;
            }
            case BOTTOM: {
                rotation = 180f;
                break;
            }
            case LEFT: {
                rotation = 90f;
                break;
            }
            case RIGHT: {
                rotation = -90f;
                break;
            }
            default:
                rotation = 0f;
                break;
        }
    }
}
