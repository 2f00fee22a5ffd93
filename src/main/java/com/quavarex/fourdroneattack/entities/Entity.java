/*
 * Holds the position, size, velocity and bounds that the shown subclasses create in their
 * constructors.
 */
package com.quavarex.fourdroneattack.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class Entity {

    protected Vector2 position;
    protected Vector2 size;
    protected Vector2 velocity;
    protected Rectangle bounds;
}
