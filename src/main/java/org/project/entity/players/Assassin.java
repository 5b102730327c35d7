/*
 * Lowest-HP, highest-mana player class, whose special deals no damage and instead arms two
 * one-shot flags.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.item.armors.LeatherArmor;
import org.project.item.weapons.Dagger;
import org.project.util.ConsoleColors;

public class Assassin extends Player {

  public Assassin(String name) {
    super(name, 45, 55, 6, new Dagger(), new LeatherArmor());
  }

  @Override
  public String getClassName() {
    return "Assassin";
  }

  @Override
  public String getSpecialName() {
    return "Vanish";
  }

  @Override
  public void specialAbility(Entity target) {
    spendMana(SPECIAL_COST);
    // dodgeNext is used up by the next takeDamage on this player, and guaranteedCrit by the next
    // dealDamage from any attack; the target argument is not used.
    dodgeNext = true;
    guaranteedCrit = true;
    System.out.println(ConsoleColors.purple("🌫️ " + name + " VANISHES into the shadows! " +
        ConsoleColors.blue("(-" + SPECIAL_COST + " Mana)")));
    System.out.println(ConsoleColors.purple("   The next enemy attack will miss, and the next strike is a guaranteed crit!"));
  }
}
