/*
 * Supplies reusable Helicopter instances through libGDX's Pool, creating a new Helicopter only
 * when no freed one is available.
 */
package com.quavarex.fourdroneattack;

import com.badlogic.gdx.utils.Pool;
import com.quavarex.fourdroneattack.entities.Helicopter;

public final class HelicopterPool extends Pool<Helicopter> {
    
    protected HelicopterPool() {
    }

    @Override
    protected Helicopter newObject() {
        return new Helicopter();
    }
}
