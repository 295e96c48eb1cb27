package example;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import oracle.sysman.assistants.rconfig.util.SQLList;

/**
 * Runs each query of SQLList on the database at the JDBC URL given as the argument and prints the
 * rows of each under the constant's name, their columns parted by '|'. It runs no statement.
 */
public class PrintQueries
{
	static final String[] QUERIES = { "IS_SPFILE", "GET_CURRENT_PARAMS", "GET_LOG_ARCHIVE_DESTS",
		"GET_CTLFILE", "GET_TEMP_TBS", "GET_UNDO_TBS", "GET_REDO_LOGS", "RECOVERY_SIZE",
		"CHECK_BKP_DATA_COPY", "CHECK_BKP_CTRL_COPY", "CHECK_BKP_DEVICE", "CHECK1_BKP_ARCHIVE_LOG",
		"CHECK2_BKP_ARCHIVE_LOG" };

	public static void main(String[] args) throws Exception
	{
		try (Connection connection = DriverManager.getConnection(args[0]))
		{
			for (String name : QUERIES)
			{
				System.out.println(name);
				for (String row : rows(connection, (String) SQLList.class.getField(name).get(null)))
					System.out.println("\t" + row);
			}
		}
	}

	public static List<String> rows(Connection connection, String query) throws SQLException
	{
		List<String> rows = new ArrayList<>();
		try (Statement statement = connection.createStatement();
			ResultSet result = statement.executeQuery(query))
		{
			int columns = result.getMetaData().getColumnCount();
			while (result.next())
			{
				StringJoiner row = new StringJoiner("|");
				for (int column = 1; column <= columns; column++)
					row.add(result.getString(column));
				rows.add(row.toString());
			}
		}
		return rows;
	}
}
