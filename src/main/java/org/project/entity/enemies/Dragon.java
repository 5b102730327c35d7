/*
 * Highest-stat enemy, with no key reward, whose fire gets past player defenses.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.entity.players.Player;
import org.project.util.ConsoleColors;

public class Dragon extends Enemy {

  public Dragon() {
    super("Dragon", 160, 26, 120, 100, null, 0);
  }

  @Override
  public void attack(Entity target) {
    System.out.println(ConsoleColors.red("🐉🔥 The Dragon unleashes a torrent of fire that bypasses all defenses!"));
    // Players take the full damage past defend and armor, but a pending dodge still avoids it.
    if (target instanceof Player player) {
      player.takeDamage(damage, true);
    } else {
      target.takeDamage(damage);
    }
  }
}
