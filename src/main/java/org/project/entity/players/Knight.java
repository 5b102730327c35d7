/*
 * Player class whose special hits for 2.2 times attack power and stuns an Enemy target.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.entity.enemies.Enemy;
import org.project.item.armors.KnightArmor;
import org.project.item.weapons.Sword;
import org.project.util.ConsoleColors;

public class Knight extends Player {

  public Knight(String name) {
    super(name, 50, 40, 8, new Sword(), new KnightArmor());
  }

  @Override
  public String getClassName() {
    return "Knight";
  }

  @Override
  public String getSpecialName() {
    return "Shield Bash";
  }

  @Override
  public void specialAbility(Entity target) {
    spendMana(SPECIAL_COST);
    System.out.println(ConsoleColors.purple("🛡️💥 " + name + " performs a mighty SHIELD BASH! " +
        ConsoleColors.blue("(-" + SPECIAL_COST + " Mana)")));
    // Truncated: attack power 10 gives 22, and a pending crit doubles it again in dealDamage.
    dealDamage(target, (int) (getAttackPower() * 2.2));
    // Only Enemy targets can be stunned; the stun is set even if the bash has just defeated it.
    if (target instanceof Enemy enemy) {
      enemy.stun();
      System.out.println(ConsoleColors.yellow("😵 " + enemy.getName() + " is stunned and will skip its next turn!"));
    }
  }
}
