/*
 * A pooled missile that moves through the 12 by 7 world. fire turns the default (0, 10) velocity
 * according to the screen edge, optionally adds a sideways component for tilt, and centers the
 * bullet on a point. update moves the bullet and clears active once it leaves the field. fire
 * derives the new velocity from the current one, so it depends on reset having restored (0, 10)
 * before each reuse.
 */
package com.quavarex.fourdroneattack.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.ScreenEdge;

public final class Bullet extends Entity implements Poolable {

    public boolean active;

    public Bullet() {
        this.position = new Vector2();
        this.size = new Vector2(0.15f, 0.3f);
        this.velocity = new Vector2(0f, 10f);
        this.bounds = new Rectangle(position.x, position.y, size.x, size.y);
        active = false;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public void update(float delta) {
        this.position.x += this.velocity.x * delta;
        this.position.y += this.velocity.y * delta;
        // Position is the lower-left corner, so a bullet is deactivated once that corner leaves
        // the range 0..12 by 0..7.
        if (this.position.y > 7f || this.position.y < 0f
                || this.position.x > 12f || this.position.x < 0f) {
            active = false;
        }
        this.bounds.setPosition(this.position);
    }

    public void draw(SpriteBatch batch) {
        batch.draw(Assets.INSTANCE.textures.missileRegion, position.x, position.y, size.x, size.y);
    }

    public void fire(final Vector2 position, ScreenEdge from, int intTilt) {
        // Starting from (0, 10): TOP keeps (0, 10), BOTTOM gives (0, -10), RIGHT gives (10, 0) and
        // LEFT gives (-10, 0). The horizontal cases swap width and height.
        switch (from) {
            case TOP: {
                this.velocity.set(velocity);
                this.size.set(0.15f, 0.3f);
                break;
            }
            case BOTTOM: {
                this.velocity.set(this.velocity.x, -this.velocity.y);
                this.size.set(0.15f, 0.3f);
                break;
            }
            case RIGHT: {
                this.velocity.set(this.velocity.y, this.velocity.x);
                this.size.set(0.3f, 0.15f);
                break;
            }
            case LEFT: {
                this.velocity.set(-this.velocity.y, this.velocity.x);
                this.size.set(0.3f, 0.15f);
                break;
            }
        }
        final float offset = 3.3333333f;
        final float step = -offset;
        // A tilt of 1 and any other nonzero value add opposite sideways speeds of about 3.33; for
        // example, TOP with tilt 1 gives (-3.33, 10).
        if (intTilt != 0) {
            switch (from) {
                case TOP: {
                    if (intTilt == 1) velocity.x = step;
                    else velocity.x = offset;
                    break;
                }
                case BOTTOM: {
                    if (intTilt == 1) velocity.x = offset;
                    else velocity.x = step;
                    break;
                }
                case RIGHT: {
                    if (intTilt == 1) velocity.y = offset;
                    else velocity.y = step;
                    break;
                }
                case LEFT: {
                    if (intTilt == 1) velocity.y = step;
                    else velocity.y = offset;
                    break;
                }
            }
        }
        // Centers the bullet on the given point: (6, 3.5) with size 0.15 by 0.3 gives the corner
        // (5.925, 3.35).
        this.position.set(position.x - size.x / 2f, position.y - size.y / 2f);
        this.bounds.set(this.position.x, this.position.y, size.x, size.y);
        active = true;
    }

    @Override
    public void reset() {
        this.position.set(0f, 0f);
        this.bounds.setPosition(this.position);
        this.velocity.set(0f, 10f);
        active = false;
    }
}
