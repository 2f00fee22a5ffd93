/*
 * Supplies reusable Bullet instances through libGDX's Pool, creating a new Bullet only when no
 * freed one is available.
 */
package com.quavarex.fourdroneattack;

import com.badlogic.gdx.utils.Pool;
import com.quavarex.fourdroneattack.entities.Bullet;

public final class BulletPool extends Pool<Bullet> {

    protected BulletPool() {
    }

    @Override
    protected Bullet newObject() {
        return new Bullet();
    }
}
