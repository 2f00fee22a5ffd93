/*
 * Supplies reusable Debris holders through libGDX's Pool, creating a new one only when no freed
 * one is available.
 */
package com.quavarex.fourdroneattack;

import com.badlogic.gdx.utils.Pool;
import com.quavarex.fourdroneattack.entities.Debris;

public final class DebrisPool extends Pool<Debris> {

    protected DebrisPool() {
    }

    @Override
    protected Debris newObject() {
        return new Debris();
    }
}
