/*
 * Handles /world for players: it creates a world by name, teleports to a loaded world's spawn, and
 * turns pvp, animal or monster spawning on or off in a loaded world, recording each change in the
 * worlds configuration. After the permission check, the worlds configuration is reloaded from its
 * file and the subcommand is chosen by argument count. The configuration is then saved back
 * whatever the outcome. Wrong argument counts, and any null reached while handling a subcommand,
 * land in one NullPointerException handler that prints the help text.
 */
package net.braronor.essentialsreloaded.commands.WorldSystem;

import net.braronor.essentialsreloaded.Main;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

public class WorldCMD implements CommandExecutor {

    /**
     * All four strings are read once at construction, so the messages and settings configurations
     * must be loaded before this executor is built.
     */
    private Main main = Main.getInstance();
    String prefix = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Prefix");
    String usage = this.main.getFileRepository().getMessagesConfiguration().getString("messages.Usage");
    String permission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.WorldSystem");
    /**
     * This wildcard permission is optional; when the setting is absent it is null and only the
     * WorldSystem permission is checked.
     */
    String adminpermission = this.main.getFileRepository().getSettingsConfiguration().getString("settings.permissions.*");

    public boolean onCommand(final CommandSender cs, final Command cmd, final String label, final String[] args) {

        if (cs instanceof Player) {
            final Player p = (Player) cs;

            // A player passes when holding either the WorldSystem permission or the configured
            // wildcard permission.
            if (!p.hasPermission(this.permission) && (this.adminpermission == null || !p.hasPermission(this.adminpermission))) {
                p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.main.getFileRepository().getMessagesConfiguration().getString("messages.NoPermission"));
            } else {
                try {
                    try {
                        // Reloading before any change means entries written to the file since the
                        // last command are kept when the configuration is saved below; a failed
                        // load is ignored.
                        this.main.getFileRepository().getWorldsConfiguration().load(this.main.getFileRepository().getWorldsFile());
                    } catch (final Exception e) {}

                    // Two arguments select create or teleport and four select modify; any other
                    // count reaches the help text.
                    if (args.length == 2) {
                        if (args[0].equals("create")) {

                            final String nameOfMapToCreate = args[1];

                            // A world is created only when no world of that name is loaded.
                            // WorldCreator with just a name uses the default environment and
                            // generator, and the success message is sent before the world is
                            // created.
                            if (Bukkit.getWorld(nameOfMapToCreate) == null) {
                                p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou successfully created the\n §e§lworld §7§lnamed §e§l" + nameOfMapToCreate);
                                Bukkit.createWorld(new WorldCreator(nameOfMapToCreate));

                            } else {
                                p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lThe §e§lworld §7§lnamed §e§l" + nameOfMapToCreate + " §7§lalready exists...");
                            }
                        } else if (args[0].equals("teleport") || args[0].equals("tp")) {
                            // If no world with that name is loaded, getWorld returns null and this
                            // call throws. For example, /world tp nether with no loaded world
                            // named nether shows the help text instead of teleporting.
                            p.teleport(Bukkit.getWorld(args[1]).getSpawnLocation());
                            p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou have been teleported to\n the §e§lworld §7§lnamed §e§l" + args[1] + "§7§l...");
                        } else {
                            p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lThe §e§lworld §7§lnamed §e§l" + args[1] + " §7§ldoesnt exist...");
                        }
                    } else if (args.length == 4) {
                        if (args[0].equals("modify")) {
                            // Modify acts only on a loaded world, and a setting name other than
                            // the three handled leaves it unchanged. Four arguments that do not
                            // start with modify do nothing beyond the save.
                            if (Bukkit.getWorld(args[1]) != null) {
                                final String worldToModify = args[1];
                                if (args[2].equals("pvp")) {
                                    // Any value other than the exact string true disables, so
                                    // /world modify lobby pvp yes turns pvp off.
                                    if (args[3].equals("true")) {
                                        Bukkit.getWorld(worldToModify).setPVP(true);
                                        p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou have successfully §e§lenabled §8(§c§oPVP§8)\n §7§lin the world named §e§l" + args[1] + "§7§l...");
                                        // Saved as worlds.<name>.pvp, e.g. worlds -> lobby -> pvp.
                                        this.main.getFileRepository().getWorldsConfiguration().set("worlds." + worldToModify + ".pvp", true);
                                    } else {
                                        Bukkit.getWorld(worldToModify).setPVP(false);
                                        p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou have successfully §e§ldisabled §8(§c§oPVP§8)\n §7§lin the world named §e§l" + args[1] + "§7§l...");
                                        this.main.getFileRepository().getWorldsConfiguration().set("worlds." + worldToModify + ".pvp", false);
                                    }
                                } else if (args[2].equals("animals")) {
                                    if (args[3].equals("true")) {
                                        // Enabling sets a fixed animal spawn limit of 10 rather
                                        // than restoring an earlier value.
                                        Bukkit.getWorld(worldToModify).setAnimalSpawnLimit(10);
                                        p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou have successfully §e§lenabled §8(§c§oANIMALS§8)\n §7§lin the world named §e§l" + args[1] + "§7§l...");
                                        this.main.getFileRepository().getWorldsConfiguration().set("worlds." + worldToModify + ".animals", true);
                                    } else {
                                        // Disabling removes every Animals entity currently in the
                                        // world, while the zero limit set after the loop stops new
                                        // ones from spawning naturally.
                                        for (final Entity e : Bukkit.getWorld(worldToModify).getEntities()) {
                                            if (e instanceof Animals) {
                                                e.remove();
                                            }
                                        }
                                        // Set once, after the loop, so a world without entities
                                        // gets the limit too.
                                        Bukkit.getWorld(worldToModify).setAnimalSpawnLimit(0);
                                        p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou have successfully §e§ldisabled §8(§c§oANIMALS§8)\n §7§lin the world named §e§l" + args[1] + "§7§l...");
                                        this.main.getFileRepository().getWorldsConfiguration().set("worlds." + worldToModify + ".animals", false);
                                    }
                                } else if (args[2].equals("monsters")) {
                                    if (args[3].equals("true")) {
                                        // Monsters get the same fixed limit of 10 as animals when
                                        // enabled.
                                        Bukkit.getWorld(worldToModify).setMonsterSpawnLimit(10);
                                        p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou have successfully §e§lenabled §8(§c§oMONSTERS§8)\n §7§lin the world named §e§l" + args[1] + "§7§l...");
                                        this.main.getFileRepository().getWorldsConfiguration().set("worlds." + worldToModify + ".monsters", true);
                                    } else {
                                        // Each existing Monster entity is removed here; the zero
                                        // limit set after the loop prevents new natural spawns.
                                        for (final Entity e : Bukkit.getWorld(worldToModify).getEntities()) {
                                            if (e instanceof Monster) {
                                                e.remove();
                                            }
                                        }
                                        // As with animals, the limit is set once, after the loop.
                                        Bukkit.getWorld(worldToModify).setMonsterSpawnLimit(0);
                                        p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lYou have successfully §e§ldisabled §8(§c§oMONSTERS§8)\n §7§lin the world named §e§l" + args[1] + "§7§l...");
                                        this.main.getFileRepository().getWorldsConfiguration().set("worlds." + worldToModify + ".monsters", false);
                                    }
                                }
                            } else {
                                p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§7§lThe §e§lworld §7§lnamed §e§l" + args[1] + " §7§ldoesnt exist...");
                            }
                        }
                    } else {
                        // any other argument count falls through to the help text below
                        throw new NullPointerException();
                    }

                } catch (final NullPointerException e) {

                    // After this help text, execution still goes on to the save below, so a failed
                    // teleport also rewrites the worlds file.
                    p.sendMessage("§8§m------------------[§r §4§lWORLDSYSTEM §8§m]------------------");
                    p.sendMessage("");
                    p.sendMessage("§8§l» §c§lAVAILABLE COMMANDS§7:");
                    p.sendMessage("");
                    p.sendMessage("  §8§l» §e§l/world create §8(§c§oName§8)");
                    p.sendMessage("  §8§l» §e§l/world teleport §8(§c§oName§8)");
                    p.sendMessage("  §8§l» §e§l/world modify §8(§c§oName§8) §8(§c§oSetting§8) §8(§c§oTrue / False§8)");
                    p.sendMessage("");
                    p.sendMessage("§8(§c§oSettings: §7§opvp, animals, monsters§8)");
                    p.sendMessage("§8§m------------------------------------------------");
                    p.sendMessage("");
                    p.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + this.usage + " §7§l/world [Command]§7.");
                }
                try {
                    // The save runs after every permitted command, including the help path. It
                    // writes the reloaded configuration, plus any modify change, to the worlds
                    // file, and save failures are ignored.
                    this.main.getFileRepository().getWorldsConfiguration().save(this.main.getFileRepository().getWorldsFile());
                } catch (final Exception e) {}
            }
        } else {
            cs.sendMessage(String.valueOf(this.prefix.replaceAll("&", "§")) + "§e§lYou have to be a player to perform this action.");
        }
        // Returning true on every path keeps Bukkit from also sending the command's registered
        // usage text.
        return true;

    }

}
