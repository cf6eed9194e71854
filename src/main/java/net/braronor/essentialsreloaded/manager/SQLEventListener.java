package net.braronor.essentialsreloaded.manager;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import net.braronor.essentialsreloaded.Main;

/**
 * Sets up the table that holds coin balances.
 */
public class SQLEventListener {

    /**
     * The table argument is not used; the statement always names the coins table. SQL errors are
     * ignored, and the statement is closed either way.
     */
    public static void createTable(String table) {
        try (PreparedStatement ps = Main.getInstance().getMySQL().getConnection().prepareStatement("CREATE TABLE IF NOT EXISTS coins (PLAYER VARCHAR(100), COINS VARCHAR(100))")) {
            ps.executeUpdate();
        } catch (SQLException x) {

        }
    }
}
