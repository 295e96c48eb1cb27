/*
 * Holds SQL text, as string constants, for an Oracle database: queries against V$ views and DBA
 * dictionary views, and ALTER SYSTEM, ALTER DATABASE and ALTER USER statements. Some constants are
 * complete statements. Others are prefixes that end in '=' or a space, so a value can be appended
 * to them. SCOPE and SET_SID are suffixes that begin with a space. The check queries return the
 * text 'true' or 'false' rather than a number.
 */
package oracle.sysman.assistants.rconfig.util;

public interface SQLList
{
	/**
	 * DECODE turns the spfile parameter's value into the string 'false' or 'true' in a column
	 * named isSPFILE.
	 */
	public static final String IS_SPFILE                    = "SELECT DECODE(VALUE,'', 'false', 'true') isSPFILE FROM V$PARAMETER WHERE NAME = 'spfile'";
	
	/**
	 * A null value comes back as two spaces, so the second column is never null for a listed
	 * parameter.
	 */
	public static final String GET_CURRENT_PARAMS           = "select name, decode( value, null,'  ', value) from V$PARAMETER WHERE name in "+
	" ( 'spfile', 'db_create_file_dest', 'db_recovery_file_dest', " + 
	" 'db_create_online_log_dest_1', 'db_create_online_log_dest_2', 'db_create_online_log_dest_3', " +
	" 'db_create_online_log_dest_4', 'db_create_online_log_dest_5' ) ";
	
	/**
	 * Covers only destinations 1 to 9; destination 10 is set by SET_LOG_ARCHIVE_DEST_10.
	 */
	public static final String GET_LOG_ARCHIVE_DESTS        = "select name, decode( value, null,'  ', value) from v$parameter where name in "+
	"( 'log_archive_dest_1', 'log_archive_dest_2', 'log_archive_dest_3', 'log_archive_dest_4', "+
	"'log_archive_dest_5', 'log_archive_dest_6', 'log_archive_dest_7', 'log_archive_dest_8', 'log_archive_dest_9' )";
	
	public static final String CREATE_SPFILE                = "CREATE SPFILE FROM PFILE";
	
	public static final String ARCHIVE_LOG                  = "alter database archivelog";
	
	public static final String GET_CTLFILE                  = "Select name from v$controlfile";
	
	public static final String ARCHIVE_LOG_CURRENT          = "alter system archive log current";
	
	public static final String RESET_CTRLFILE               = "alter system reset control_files scope=spfile sid='*'";
	
	/**
	 * The value goes right after '=', for example SET_DATA_AREA + value + SCOPE; these constants
	 * add no quoting.
	 */
	public static final String SET_DATA_AREA                = "alter system set db_create_file_dest=";
	
	public static final String SET_RECOVERY_AREA            = "alter system set db_recovery_file_dest=";
	
	public static final String SET_RECOVERY_AREA_SIZE       = "alter system set db_recovery_file_dest_size=";
	
	/**
	 * The leading space lets this be appended directly after a value; SET_SID needs its own value
	 * after it, as in the sid='*' form of RESET_CTRLFILE.
	 */
	public static final String SCOPE                        = " scope=spfile";
	
	public static final String SET_SID                      = " sid=";
	
	/**
	 * Because of scope=spfile, the compatibility value is written to the spfile rather than
	 * applied to the running instance.
	 */
	public static final String SET_COMPAT                   = "alter system set compatible='10.2.0.1.0' scope=spfile";
	
	public static final String SET_CLUSTER                  = "alter system set cluster_database=true scope=spfile";
	
	public static final String SET_INSTANCE_NAME            = "alter system set instance_name=";
	
	public static final String SET_INSTANCE_NUMBER          = "alter system set instance_number=";
	
  public static final String SET_INSTANCE_THREAD          = "alter system set thread=";
  
	public static final String SET_SP_NAME                  = "alter system set sp_name=";
	
	public static final String OPEN                         = "alter database open";
	
	/**
	 * increment_by and maxblocks count blocks, so they are multiplied by block_size and divided by
	 * 1024 to give kilobytes; for example, 128 blocks of 8192 bytes gives 1024. Only ONLINE
	 * tempfiles are returned, in file number order.
	 */
	public static final String GET_TEMP_TBS                 = 
  	"SELECT v.name AS filename, " +
  	"(d.bytes/1024) AS filesize, " +
  	"d.tablespace_name AS tbs, " +
  	"d.autoextensible AS autoexend, " + 
  	"(d.increment_by * v.block_size/1024 ) AS nextsize, " + 
  	"(d.maxblocks * v.block_size/1024) AS maxsize " +
	  "FROM v$tempfile v, sys.dba_temp_files d " + 
  	"WHERE v.file# = d.file_id and v.status='ONLINE' " +
  	"ORDER BY " +
  	"v.file# ";
	public static final String SWITCH_LOG           = "alter system switch logfile";
	
	public static final String CHKPOINT_GBL         = "alter system checkpoint global";
	
	/**
	 * The trailing space is there for the thread number that follows.
	 */
	public static final String ENABLE_THREAD        = "alter database enable thread ";
	
	/**
	 * Returns data files only for tablespaces that appear in dba_undo_extents; sizes are in
	 * kilobytes.
	 */
	public static final String GET_UNDO_TBS         = 
		"select (d.bytes/1024)  AS filesize, d.tablespace_name AS tbs, d.autoextensible " +
		"AS autoexend, d.file_name as file_name from sys.dba_data_files d where  " +
		"tablespace_name in ( select tablespace_name from dba_undo_extents)";
	/**
	 * Sorting by thread, then group, keeps the members of each group next to each other.
	 */
	public static final String GET_REDO_LOGS        =
		"select distinct lf.member, l.group#, l.thread#, l.bytes, lf.type " +
		"from v$log l, v$logfile lf where l.group# = lf.group# order by l.thread#, l.group#"; 
		
	public static final String SET_UNDO_MGMT        = "alter system set undo_management=auto scope=spfile";
	
	public static final String SET_LOG_ARCHIVE_DEST_10 = "alter system set log_archive_dest_10=USE_DB_RECOVERY_FILE_DEST scope=spfile sid=";

	public static final String RECOVERY_SIZE            = "select space_used, space_limit from v$recovery_file_dest";
	
	/**
	 * file# 0 separates control file copies, checked by CHECK_BKP_CTRL_COPY, from data file
	 * copies; only rows with status 'A' are counted.
	 */
	public static final String CHECK_BKP_DATA_COPY      = "select decode( count(*), 0, 'false', 'true') as dataCopyExists  " + 
	"from v$datafile_copy where status = 'A' and file# != 0";
	
	public static final String CHECK_BKP_CTRL_COPY      = "select decode( count(*), 0, 'false', 'true') as ctrlCopyExists  " + 
	"from v$datafile_copy where status = 'A' and file# = 0";
	
	public static final String CHECK_BKP_DEVICE         = "select decode( count(*), 0, 'false', 'true') as bkpPieceExists  " + 
	"from v$backup_piece p, v$backup_set s where p.set_stamp = s.set_stamp and p.set_count = s.set_count and status = 'A'";
	
	/**
	 * Unlike the other checks, this result column has no alias.
	 */
	public static final String CHECK1_BKP_ARCHIVE_LOG   = "select decode( count(*), 0, 'false', 'true')  " +  
  "from v$archive_dest where DESTINATION='USE_DB_RECOVERY_FILE_DEST'";

  public static final String CHECK2_BKP_ARCHIVE_LOG   = "select decode( count(*), 0, 'false', 'true') as archiveLogExists  " +  
  "from v$archived_log where status = 'A'";
	
	public static final String SET_REMOTE_LOGIN         = "alter system set remote_login_passwordfile=shared scope=spfile"; 
	/**
	 * The password is appended as is, directly after the statement.
	 */
	public static final String SET_PASSWORD             = "alter user sys identified by ";
	
	public static final String RESET_INSTANCE_NAME      = "alter system reset instance_name ";
	public static final String RESET_INSTANCE_NUMBER    = "alter system reset instance_number ";
	
	/**
	 * Both tablespace names are fixed in the statement.
	 */
	public static final String RENAME_TBS               = "alter tablespace UNDOTBS1 rename to tempundo";
	public static final String RESET_UNDOTBS            = "alter system reset undo_tablespace ";
	
	/**
	 * Begins with a space so it can follow a tablespace name.
	 */
	public static final String DROP_TBS_CLAUSE          = " including contents cascade constraints";
}
