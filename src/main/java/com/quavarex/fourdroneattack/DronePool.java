/*
 * Supplies reusable Drone instances through libGDX's Pool, creating a new Drone only when no freed
 * one is available.
 */
package com.quavarex.fourdroneattack;

import com.badlogic.gdx.utils.Pool;
import com.quavarex.fourdroneattack.entities.Drone;

public final class DronePool extends Pool<Drone> {

    protected DronePool() {
    }

    @Override
    protected Drone newObject() {
        return new Drone();
    }
}
