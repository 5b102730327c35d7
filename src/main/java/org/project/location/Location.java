/*
 * A named place the hero can arrive at; each visit spawns a fresh Goblin, Skeleton or Vampire,
 * picked at random. The Dragon never spawns here: Game builds it for the castle.
 */
package org.project.location;

import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;
import org.project.util.Dice;

public class Location {

    private final String name;

    public Location(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** A new enemy on every call, each of the three kinds equally likely. */
    public Enemy spawnEnemy() {
        return switch (Dice.between(1, 3)) {
            case 1 -> new Goblin();
            case 2 -> new Skeleton();
            default -> new Vampire();
        };
    }
}
