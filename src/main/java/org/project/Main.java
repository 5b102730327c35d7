/*
 * Builds a fixed list of five locations and starts one game with it; Game then picks among them at
 * random for each encounter.
 */
package org.project;

import java.util.ArrayList;
import java.util.List;

import org.project.location.Location;

/**
 * Entry point. Builds the world (the list of {@link Location locations})
 * and hands it to the {@link Game} controller.
 */
public class Main {

    public static void main(String[] args) {
        List<Location> locations = new ArrayList<>();
        locations.add(new Location("Whispering Woods"));
        locations.add(new Location("Forgotten Crypt"));
        locations.add(new Location("Bleak Marsh"));
        locations.add(new Location("Ruined Village"));
        locations.add(new Location("Frostpeak Pass"));

        Game game = new Game(locations);
        game.start();
    }
}
