/*
 * Contract for anything in the game that can be bought and applied to an entity.
 */
package org.project.item;

import org.project.entity.Entity;

public interface Item {
    void use(Entity target);
    String getName();
    int getPrice();
}
