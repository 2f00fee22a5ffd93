package com.quavarex.fourdroneattack.entities;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool.Poolable;

/**
 * A poolable holder. reset clears its position, size, age and active flag, but leaves region in place.
 */
public final class Debris implements Poolable {

    public float age;
    public Vector2 position;
    public Vector2 size;
    public TextureRegion region;
    public boolean active;

    public Debris() {
        position = new Vector2();
        size = new Vector2();
    }

    @Override
    public void reset() {
        age = 0f;
        position.set(0f, 0f);
        size.set(0f, 0f);
        active = false;
    }
}
