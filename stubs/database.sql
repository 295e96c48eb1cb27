-- Stand-in for the database that SQLList's queries read, not the database itself: H2 runs it in
-- process, in Oracle mode, with the dictionary views as plain tables holding the rows of one small
-- single-instance database. It serves the queries only; the alter and create statements need the
-- real database.
SET MODE Oracle;
SET NON_KEYWORDS VALUE;
CREATE SCHEMA IF NOT EXISTS SYS;

CREATE TABLE V$PARAMETER(name VARCHAR(80), value VARCHAR(512));
INSERT INTO V$PARAMETER VALUES
	('spfile', '/u01/dbs/spfileorcl.ora'),
	('db_create_file_dest', '/u02/data'),
	('db_recovery_file_dest', '/u05/fra'),
	('db_create_online_log_dest_1', ''),
	('log_archive_dest_1', 'LOCATION=/u04/arch'),
	('log_archive_dest_2', ''),
	('log_archive_dest_10', 'LOCATION=USE_DB_RECOVERY_FILE_DEST'),
	('db_block_size', '8192');

CREATE TABLE V$CONTROLFILE(name VARCHAR(512));
INSERT INTO V$CONTROLFILE VALUES ('/u02/data/control01.ctl'), ('/u05/fra/control02.ctl');

CREATE TABLE V$TEMPFILE(file# BIGINT, name VARCHAR(512), status VARCHAR(7), block_size BIGINT);
INSERT INTO V$TEMPFILE VALUES
	(3, '/u02/data/temp03.dbf', 'ONLINE', 8192),
	(2, '/u02/data/temp02.dbf', 'OFFLINE', 8192),
	(1, '/u02/data/temp01.dbf', 'ONLINE', 8192);

CREATE TABLE SYS.DBA_TEMP_FILES(file_id BIGINT, tablespace_name VARCHAR(30), bytes BIGINT,
	autoextensible VARCHAR(3), increment_by BIGINT, maxblocks BIGINT);
INSERT INTO SYS.DBA_TEMP_FILES VALUES
	(1, 'TEMP', 20971520, 'YES', 1280, 4194302),
	(2, 'TEMP', 10485760, 'NO', 0, 0),
	(3, 'TEMP2', 104857600, 'YES', 640, 12800);

CREATE TABLE SYS.DBA_DATA_FILES(file_name VARCHAR(512), tablespace_name VARCHAR(30), bytes BIGINT,
	autoextensible VARCHAR(3));
INSERT INTO SYS.DBA_DATA_FILES VALUES
	('/u02/data/system01.dbf', 'SYSTEM', 734003200, 'YES'),
	('/u02/data/undotbs01.dbf', 'UNDOTBS1', 26214400, 'YES');

CREATE TABLE DBA_UNDO_EXTENTS(tablespace_name VARCHAR(30));
INSERT INTO DBA_UNDO_EXTENTS VALUES ('UNDOTBS1'), ('UNDOTBS1');

CREATE TABLE V$LOG(group# BIGINT, thread# BIGINT, bytes BIGINT);
INSERT INTO V$LOG VALUES (3, 1, 52428800), (1, 2, 52428800), (2, 1, 52428800);

CREATE TABLE V$LOGFILE(group# BIGINT, type VARCHAR(7), member VARCHAR(512));
INSERT INTO V$LOGFILE VALUES
	(1, 'ONLINE', '/u03/redo/redo01.log'),
	(3, 'ONLINE', '/u03/redo/redo03.log'),
	(2, 'ONLINE', '/u03/redo/redo02a.log'),
	(3, 'ONLINE', '/u03/redo/redo03.log'),
	(2, 'ONLINE', '/u03/redo/redo02b.log');

CREATE TABLE V$RECOVERY_FILE_DEST(space_limit BIGINT, space_used BIGINT);
INSERT INTO V$RECOVERY_FILE_DEST VALUES (4294967296, 1073741824);

CREATE TABLE V$DATAFILE_COPY(file# BIGINT, status VARCHAR(1));
INSERT INTO V$DATAFILE_COPY VALUES (0, 'A'), (4, 'X');

CREATE TABLE V$BACKUP_SET(set_stamp BIGINT, set_count BIGINT);
INSERT INTO V$BACKUP_SET VALUES (700, 1);

CREATE TABLE V$BACKUP_PIECE(set_stamp BIGINT, set_count BIGINT, status VARCHAR(1));
INSERT INTO V$BACKUP_PIECE VALUES (700, 1, 'A'), (701, 2, 'A');

CREATE TABLE V$ARCHIVE_DEST(destination VARCHAR(512));
INSERT INTO V$ARCHIVE_DEST VALUES ('/u04/arch'), ('USE_DB_RECOVERY_FILE_DEST');

CREATE TABLE V$ARCHIVED_LOG(status VARCHAR(1));
INSERT INTO V$ARCHIVED_LOG VALUES ('A'), ('D');
