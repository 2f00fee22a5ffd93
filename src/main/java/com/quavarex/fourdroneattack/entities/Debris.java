package com.quavarex.fourdroneattack.entities;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool.Poolable;

/**
 * A poolable holder. reset clears its motion, age and active flag, but leaves region in place.
 */
public final class Debris implements Poolable {

    public float age;
    public Vector2 position;
    public Vector2 velocity;
    public TextureRegion region;
    public boolean active;

    public Debris() {
        position = new Vector2();
        velocity = new Vector2();
    }

    @Override
    public void reset() {
        age = 0f;
        position.set(0f, 0f);
        velocity.set(0f, 0f);
        active = false;
    }
}
