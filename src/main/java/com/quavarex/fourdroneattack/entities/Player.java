/*
 * The tilt-controlled player. update moves it by the accelerometer readings scaled by speed and
 * frame time, then clamps it inside the 12 by 7 field and syncs bounds. energy starts at 100, the
 * scale HudRenderer divides by for its bars, and invincible changes the drawn region.
 */
package com.quavarex.fourdroneattack.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.GameSettings;

public final class Player extends Entity {

    public float energy;
    public boolean invincible;
    private Vector2 center;
    private float speed;

    public Player() {
        this.position = new Vector2(6f, 3.5f);
        this.size = new Vector2(0.9f, 0.9f);
        this.bounds = new Rectangle(this.position.x, this.position.y, size.x, size.y);
        this.center = new Vector2(this.position.x + size.x / 2f, this.position.y + size.y / 2f);
        energy = 100f;
        // The acceleration setting is read once, so changing it only affects Players created
        // afterwards.
        this.speed = 10f * GameSettings.INSTANCE.acceleration;
        invincible = false;
    }

    public Vector2 getCenter() {
        // Returns the same Vector2 on every call, overwritten each time; from the starting corner
        // (6, 3.5) it gives (6.45, 3.95).
        center.set(this.position.x + size.x / 2f, this.position.y + size.y / 2f);
        return center;
    }

    public void update(float delta) {
        this.position.x += Gdx.input.getAccelerometerY() * delta * speed;
        this.position.y -= Gdx.input.getAccelerometerX() * delta * speed;

        // With size 0.9, the corner stays within 0..11.1 by 0..6.1, keeping the whole sprite on
        // screen.
        this.position.x = MathUtils.clamp(this.position.x, 0f, 12f - size.x);
        this.position.y = MathUtils.clamp(this.position.y, 0f, 7f - size.y);
        this.bounds.setPosition(position);
    }

    public void draw(SpriteBatch batch) {
        batch.draw(invincible ? Assets.INSTANCE.textures.energyFieldRegion : Assets.INSTANCE.textures.playerRegion,
                position.x, position.y, size.x, size.y);
    }

    public Rectangle getBounds() {
        return bounds;
    }
}
