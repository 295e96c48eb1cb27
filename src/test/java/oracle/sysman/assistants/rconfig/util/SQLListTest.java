/*
 * Checks SQLList's queries against a fresh in-memory H2 database filled by a script, and checks
 * that its statement fragments concatenate into whole statements. Each test opens its own
 * connection in open() and closes it in close(). Tests read results two ways: through check, which
 * takes one named column of the first row, or through PrintQueries.rows, which joins every row's
 * columns with '|'. Some tests use change to edit the tables and then show that a query's answer
 * flips.
 */
package oracle.sysman.assistants.rconfig.util;

import static example.PrintQueries.rows;
import static oracle.sysman.assistants.rconfig.util.SQLList.*;
import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SQLList's queries on the stand-in database, opened anew for each test, and its statements as
 * the comments compose them.
 */
public class SQLListTest
{
	private Connection connection;

	@Before
	public void open() throws SQLException
	{
		// An unnamed in-memory H2 URL gives each connection a private database, and INIT runs the
		// script on connect, so no test sees another test's edits.
		connection = DriverManager.getConnection("jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'stubs/database.sql'");
	}

	@After
	public void close() throws SQLException
	{
		connection.close();
	}

	private void change(String sql, Object... values) throws SQLException
	{
		try (PreparedStatement statement = connection.prepareStatement(sql))
		{
			// JDBC parameters are numbered from 1, so the value at index i binds to parameter i +
			// 1.
			for (int i = 0; i < values.length; i++)
				statement.setObject(i + 1, values[i]);
			statement.executeUpdate();
		}
	}

	private String check(String query, String label) throws SQLException
	{
		try (Statement statement = connection.createStatement();
			ResultSet result = statement.executeQuery(query))
		{
			// Only the first row is read, so the query must return at least one row; with none,
			// getString throws.
			result.next();
			return result.getString(label);
		}
	}

	@Test
	public void spfileIsFalseOnceItsValueIsEmpty() throws SQLException
	{
		assertEquals("true", check(IS_SPFILE, "isSPFILE"));
		change("update V$PARAMETER set value = ? where name = ?", "", "spfile");
		assertEquals("false", check(IS_SPFILE, "isSPFILE"));
	}

	@Test
	public void parametersOfEachListOnlyWithEmptyValuesAsTwoSpaces() throws SQLException
	{
		// Parameters with empty values are expected as two spaces, as db_create_online_log_dest_1
		// shows.
		assertEquals(Set.of("spfile|/u01/dbs/spfileorcl.ora", "db_create_file_dest|/u02/data",
			"db_recovery_file_dest|/u05/fra", "db_create_online_log_dest_1|  "),
			new HashSet<>(rows(connection, GET_CURRENT_PARAMS)));
		assertEquals(Set.of("log_archive_dest_1|LOCATION=/u04/arch", "log_archive_dest_2|  "),
			new HashSet<>(rows(connection, GET_LOG_ARCHIVE_DESTS)));
	}

	@Test
	public void everyControlFile() throws SQLException
	{
		assertEquals(Set.of("/u02/data/control01.ctl", "/u05/fra/control02.ctl"),
			new HashSet<>(rows(connection, GET_CTLFILE)));
	}

	@Test
	public void onlineTempfilesInFileOrderSizedInKilobytes() throws SQLException
	{
		// Sizes are in kilobytes: 20480 KB is 20 MB.
		assertEquals(List.of("/u02/data/temp01.dbf|20480|TEMP|YES|10240|33554416",
			"/u02/data/temp03.dbf|102400|TEMP2|YES|5120|102400"), rows(connection, GET_TEMP_TBS));
	}

	@Test
	public void filesOfUndoTablespacesOnly() throws SQLException
	{
		assertEquals(List.of("25600|UNDOTBS1|YES|/u02/data/undotbs01.dbf"), rows(connection, GET_UNDO_TBS));
	}

	@Test
	public void redoLogsDistinctByThreadThenGroup() throws SQLException
	{
		List<String> logs = rows(connection, GET_REDO_LOGS);
		// Both members of group 2 share thread 1 and group 2, so their relative order is not fixed
		// and only their set is compared. The remaining rows must follow in exact order.
		assertEquals(Set.of("/u03/redo/redo02a.log|2|1|52428800|ONLINE", "/u03/redo/redo02b.log|2|1|52428800|ONLINE"),
			new HashSet<>(logs.subList(0, 2)));
		assertEquals(List.of("/u03/redo/redo03.log|3|1|52428800|ONLINE", "/u03/redo/redo01.log|1|2|52428800|ONLINE"),
			logs.subList(2, logs.size()));
	}

	@Test
	public void recoverySpaceUsedThenLimit() throws SQLException
	{
		// The used space, 1073741824 bytes (1 GiB), comes before the limit, 4294967296 bytes (4
		// GiB).
		assertEquals(List.of("1073741824|4294967296"), rows(connection, RECOVERY_SIZE));
	}

	@Test
	public void backupChecksFindOnlyAvailableBackups() throws SQLException
	{
		assertEquals("false", check(CHECK_BKP_DATA_COPY, "dataCopyExists"));
		assertEquals("true", check(CHECK_BKP_CTRL_COPY, "ctrlCopyExists"));
		// swaps the file numbers 0 and 4 of the available and the expired copy
		change("update V$DATAFILE_COPY set file# = ? - file#", 4);
		assertEquals("true", check(CHECK_BKP_DATA_COPY, "dataCopyExists"));
		assertEquals("false", check(CHECK_BKP_CTRL_COPY, "ctrlCopyExists"));

		assertEquals("true", check(CHECK_BKP_DEVICE, "bkpPieceExists"));
		// Once set 700's piece has status X, no available piece remains.
		change("update V$BACKUP_PIECE set status = ? where set_stamp = ?", "X", 700);
		assertEquals("false", check(CHECK_BKP_DEVICE, "bkpPieceExists"));

		assertEquals(List.of("true"), rows(connection, CHECK1_BKP_ARCHIVE_LOG));
		// This row is the only destination that makes the check true.
		change("delete from V$ARCHIVE_DEST where destination = ?", "USE_DB_RECOVERY_FILE_DEST");
		assertEquals(List.of("false"), rows(connection, CHECK1_BKP_ARCHIVE_LOG));

		assertEquals("true", check(CHECK2_BKP_ARCHIVE_LOG, "archiveLogExists"));
		// Without status-A logs, no archived log counts.
		change("delete from V$ARCHIVED_LOG where status = ?", "A");
		assertEquals("false", check(CHECK2_BKP_ARCHIVE_LOG, "archiveLogExists"));
	}

	@Test
	public void statementsComposeAsTheCommentsSay()
	{
		// Each constant carries its own leading space, and the caller supplies the quotes. Here
		// SCOPE adds " scope=spfile" and SET_SID ends with "sid=".
		assertEquals("alter system set db_create_file_dest='/u02/data' scope=spfile sid='*'",
			SET_DATA_AREA + "'/u02/data'" + SCOPE + SET_SID + "'*'");
		assertEquals("alter database enable thread 2", ENABLE_THREAD + 2);
		assertEquals("alter user sys identified by secret", SET_PASSWORD + "secret");
		// This constant already contains the scope clause and ends with "sid=", so only the quoted
		// SID is appended.
		assertEquals("alter system set log_archive_dest_10=USE_DB_RECOVERY_FILE_DEST scope=spfile sid='orcl1'",
			SET_LOG_ARCHIVE_DEST_10 + "'orcl1'");
		assertEquals("drop tablespace tempundo including contents cascade constraints",
			"drop tablespace tempundo" + DROP_TBS_CLAUSE);
	}
}
