/*
 * An enemy that enters from one screen edge and crosses the 12 by 7 field in a straight line.
 * spawn places it at a random point beyond the chosen edge, sets its velocity inward and records
 * that edge in direction. update advances it and clears active once it has fully passed the
 * opposite side. update switches on direction, so spawn must run before the first update of a new
 * instance.
 */
package com.quavarex.fourdroneattack.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.ScreenEdge;

public class Drone extends Entity implements Poolable {

    protected boolean active;
    protected ScreenEdge direction;

    public Drone() {
        this.size = new Vector2(0.7f, 0.7f);
        this.velocity = new Vector2();
        this.position = new Vector2();
        bounds = new Rectangle(position.x, position.y, size.x, size.y);
        active = false;
    }

    public void deactivate() {
        active = false;
    }

    public final void update(float delta) {
        position.x += velocity.x * delta;
        position.y += velocity.y * delta;
        switch (direction) {
            case TOP:
                // A top spawn moves down and ends once it is fully below the field (y < -0.7);
                // BOTTOM and LEFT spawns end once the lower-left corner passes 7 or 12.
                if (position.y < -size.y) {
                    active = false;
                }
                break;
            case RIGHT:
                if (position.x < -size.x) {
                    active = false;
                }
                break;
            case BOTTOM:
                if (position.y > 7f) {
                    active = false;
                }
                break;
            case LEFT:
                if (position.x > 12f) {
                    active = false;
                }
                break;
        }
        bounds.setPosition(position);
    }

    public void draw(SpriteBatch batch) {
        batch.draw(Assets.INSTANCE.textures.enemyRegion, position.x, position.y, size.x, size.y);
    }

    public void spawn(ScreenEdge screenEdge, float speed) {
        float x = 0f, y = 0f;
        active = true;
        switch (screenEdge) {
            case TOP: {
                // TOP example with size 0.7: x falls in 0..11.3 and y in 7.7..9.1, above the
                // visible top.
                x = MathUtils.random(0f, 12f - size.x);
                y = MathUtils.random(7f + size.y, 8.400001f + size.y);
                velocity.set(0f, -speed);
                break;
            }
            case RIGHT: {
                x = MathUtils.random(12f + size.x, 14.400001f + size.x);
                y = MathUtils.random(0f, 7f - size.y);
                velocity.set(-speed, 0f);
                break;
            }
            case BOTTOM: {
                x = MathUtils.random(0f, 12f - size.x);
                // MathUtils.random(start, end) accepts a reversed range, so y falls between -2.8
                // and -0.7, below the bottom edge.
                y = MathUtils.random(-size.y, -size.y * 4f);
                velocity.set(0f, speed);
                break;
            }
            case LEFT: {
                x = MathUtils.random(-size.x, -size.x * 4f);
                y = MathUtils.random(0f, 7f - size.y);
                velocity.set(speed, 0f);
                break;
            }
        }
        position.set(x, y);
        bounds.setPosition(position);
        direction = screenEdge;
        active = true;
    }

    public final Rectangle getBounds() {
        return bounds;
    }

    public final boolean isActive() {
        return active;
    }

    @Override
    public void reset() {
        active = false;
    }
}
