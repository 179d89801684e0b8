package com.PriteNo.server;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

/**
 *	Trace facilitates the outputting of trace information to the console
 *  and/or a single text file. Public static methods provide a means for other
 *  classes to conditionally output trace depending on the trace level setting.
 */

public class Trace
{
	// Trace Message Classifications
	/** ABORT: Abort Messages */
	public static final String	ABORT_HEADER	= "ABORT: ";
	/** WARN: Warning Messages */
	public static final String	WARN_HEADER	= "WARN : ";
	/** EVENT: Include workflow or messaging event messages with the trace output */
	public static final String	EVENT_HEADER	= "Event: ";
	/** SPAWN: Include spawn event messages with the trace output */
	public static final String	SPAWN_HEADER	= "Spawn: ";
	/** TRACE: Include all trace messages with the trace output */
	public static final String	TRACE_HEADER	= "Trace: ";
	/** COM: Include communication component trace messages with the trace output */
	public static final String	COM_HEADER	= "Com: ";
	/** CONFIG: Include instance (object)'s configuration with the trace output */
	public static final String	CONFIG_HEADER	= "Config: ";
	/** MEM: Include memory trace messages with the trace output */
	public static final String	MEM_HEADER	= "Mem: ";
	/** LOW: Include low level tracing (Cx, LUN, IDE, etc) messages with the trace output */
	public static final String	LOW_HEADER	= "Low: ";
	// Trace Levels
	/** Don't output any trace information */
	public static final int		LEVEL_NONE	= 0;
	/** Output any warning messages trace information */
	public static final int		LEVEL_WARN	= 100;
	/** Output any warning and event messages trace information */
	public static final int		LEVEL_EVENT	= 200;
	/** Output any warning, event, spawn messages trace information */
	public static final int		LEVEL_SPAWN	= 300;
	/** Output any warning, event, spawn, trace messages trace information */
	public static final int		LEVEL_TRACE	= 400;
	/** Output any warning, event, spawn, trace, com messages trace information */
	public static final int		LEVEL_COM	= 500;
	/** Output any warning, event, spawn, trace, com, mem messages trace information */
	public static final int		LEVEL_MEM	= 600;
	/** Output any warning, event, spawn, trace, com, mem, config messages trace information */
	public static final int		LEVEL_CONFIG	= 700;
	/** Output any warning, event, spawn, trace, com, mem, config, low messages trace information */
	public static final int		LEVEL_LOW	= 900;
	/** Output any warning, event, spawn, trace, com, mem, config, low messages trace information */
	public static final int		LEVEL_ALL	= 1000;
	/**
	 * Of the property keys below, this class reads only TRACE_OUTPUT_FILE_KEY, in
	 * archiveTraceFile.
	 */
	@SuppressWarnings("javadoc")
	// Trace Key Dictionary
	public static final String	TRACE_KEY	= "node.trace.level";
	/** -1 */
	public static final int		INVALID_MODIFY	= -1;
	/** 0 */
	public static final int		NOT_TRACED	= 0;
	/** 1 */
	public static final int		TRACED		= 1;
	/** Current output level */
	public static int			iLevel		= LEVEL_NONE;
	/** files modified time */
	public static long			lModified	= INVALID_MODIFY;
	/** level was obtain from property */
	public static boolean		bLevelTranslated	= false;
	// Trace output values
	/** Trace Output Date Time Prefix Dictionary Key */
	static final String	TRACE_OUTPUT_DATETIMEPREFIX_KEY	=
	        "node.trace.output.datetimeprefix";
	/**
	 * If <code>true</code>, trace output to standard output (default is <code>true</code>)
	 */
	static boolean
	            m_bTraceOutputConsole	= true;
	/**
     * If <code>true</code>, trace output to a file (default is <code>false</code>)
     */
	static boolean
	            m_bTraceOutputFile		= false;
	/** Trace Output File (Name) Dictionary Key */
	static final String TRACE_OUTPUT_FILE_FILENAME_KEY =
	    "node.trace.output.file.filename";
    /**
     * If <code>true</code>, trace output with a date time prefix (default is <code>false</code>)
     */
	static boolean
	        m_bTraceOutputDateTimePrefix    = false; /** Trace Output Console Dictionary Key outputs trace to the console (default is true) */
	static final String TRACE_OUTPUT_CONSOLE_KEY =
	    "node.trace.output.console";
	/** Trace Output File Dictionary Key outputs trace to a defined filename */
	static final String TRACE_OUTPUT_FILE_KEY =
	    "node.trace.output.file";
	/** Name of the trace output file */
	static String m_strTraceOutputFilename = null; /**
	     * Key for tracing only at the configured level
	     */
	static final String TRACE_OUTPUT_ONLY_SET_LEVEL_KEY =
	    "node.trace.output.setlevelonly";
	/**
	 * Key for writing the trace file through a buffered stream
	 */
	static final String TRACE_OUTPUT_FILE_BUFFERED_KEY =
	    "node.trace.output.file.buffered";

	/** determines if tracing is in action */
	static boolean				m_bTracingBegan	= false;

	// Trace stream info
	/** determines if tracing is paused */
	static boolean				m_bTracingPaused	= false; /** initialized with associated value determines if tracing is only set up to the configured level */
	/**
	 * With the default of true, a message is output only when its level equals iLevel exactly.
	 * With the default iLevel of LEVEL_NONE, trace() and warn() therefore output nothing.
	 */
	static boolean				m_bTracingOnlySetLevel	= true; /** initialized with associated value determines if tracing stream is buffered */
	static boolean				m_bTraceWithBufferedStream	= false; /** trace output stream was initialized/created */
	/**
	 * Set by startFileStream in buffered mode and cleared by stopFileStream.
	 */
	static PrintStream			m_streamTraceOutput	= null;
	static ClassLoader trace_loader = null;
		/** Key for property to identify maximum trace file size. */
	protected static final String MAX_TRACE_FILE_SIZE_KEY =
	    "node.trace.output.file.maxsize";
	    /** Key for property to identify the archive file name. */
	protected static final String TRACE_ARCHIVE_FILENAME_KEY =
	    "node.trace.output.file.archive.filename";
	/** The maximum trace file size. */
	protected static long		m_maxTraceFileSize			= 0;
	    /** The name of the archive file used when the Trace File exceeds the maximum size. */
	protected static String		m_strTraceOutputArchiveFilename	= "TraceOutputArchive.txt";
	private static ClassLoader loader;
	/**
	 * Retrieve the current tracing state state; tracing or not tracing
	 *
	 * @return <code>true</code> if Tracing should occur.
	 */
	public static boolean isTracing(){
		return m_bTracingBegan;
	}

	/**
	 * Retrieve the current tracing paused state; paused or not
	 *
	 * @return <code>true</code> if Tracing is paused.
	 */
	public static boolean isTracingPaused()
	{
		return m_bTracingPaused;
	}

	/**
	 * Retrieve the current state of tracing only at the configured trace level
	 *
	 * @return <code>true</code> if Tracing only at the configured level.
	 */
	public static boolean isTracingOnlySetLevel()
	{
		return m_bTracingOnlySetLevel;
	}

	/**
	 * Retrieve the current tracing state; tracing with a date time prefix or not
	 *
	 * @return <code>true</code> if Tracing is date timestamped.
	 */
	public static boolean isTracingWithDateTimePrefix()
	{
		return m_bTraceOutputDateTimePrefix;
	}


	/**
	 * Retrieve the current tracing state; tracing to a console or not
	 *
	 * @return <code>true</code> if Tracing is to a console.
	 */
	public static boolean isTracingToConsole()
	{
		return m_bTraceOutputConsole;
	}


	/**
	 * Retrieve the current tracing state; tracing to a file stream or not
	 *
	 * @return <code>true</code> if Tracing is with file stream.
	 */
	public static boolean isTracingToFile()
	{
		return m_bTraceOutputFile;
	}

	/**
	 * Retrieve the current tracing state; tracing to a buffered file stream or not
	 *
	 * @return <code>true</code> if Tracing is with buffered file stream.
	 */
	public static boolean isTracingWithBufferedStream()
	{
		return m_bTraceWithBufferedStream;
	}

	/**
	 * Retrieve the trace level that has been set
	 * @return the trace level
	 */
	public static int getLevel()
	{
		return iLevel;
	}

	/**
	 * Set the static field for the trace level in memory
	 * @param iNewLevel
	 */
	public static void setLevel(int iNewLevel)
	{
		// Out-of-range levels are clamped, so -5 becomes 0 and 1500 becomes 1000. Values inside
		// the range need not match a LEVEL_ constant.
		if (iNewLevel < 0)
			iNewLevel = LEVEL_NONE;
		if (iNewLevel > LEVEL_ALL)
			iNewLevel = LEVEL_ALL;

		iLevel = iNewLevel;
	}

	/**
	 * Start the tracing session. This method may open the trace output file stream.
	 *
	 * @param  bReadLocalProperties [in] whether to open the trace file stream or not
	 * @return <code>true</code> Trace successfully started.
	 * <br/>
             *         <code>false</code> Trace unsuccessfully couldn't start.
             */
	public static boolean begin(boolean bReadLocalProperties){
		boolean ok = false;

		// A second call while tracing returns false without reopening the file.
		if (!isTracing()){
			ok = true;

			// open the file stream
			if (bReadLocalProperties == true) {
				// With file output off, the default, startFileStream succeeds without touching the
				// disk.
				ok = startFileStream();
			}

			// Flag tracing start status if successful
			if(ok) {
				m_bTracingBegan = true;
				m_bTracingPaused = false;
			}
		}

		return ok;
	}

	/**
	 * End the tracing session. Note this method must be called in order to close
	 *  the output stream. Failure to close the output stream may result in other problems.
	 *
	 * @return <code>true</code> Trace successfully stopped.
	 * <br/>
             *         <code>false</code> Trace not stopped or stream couldn't be closed.
             */
	public static boolean end(){
		boolean ok = false;

		if (isTracing()) {
			m_bTracingBegan = false;
			m_bTracingPaused = false;

			// stopFileStream also clears m_bTraceOutputFile, so a later begin writes no file until
			// setTraceToFile turns file output on again.
			ok = stopFileStream();
		}

		return ok;
	}

	/**
	 * Pause the tracing session.
	 *
	 * @return <code>true</code> Tracing paused.
	 * <br/>
             *         <code>false</code> Tracing not paused.
             */
	public static boolean pause(){
		boolean ok = false;

		// Returns false when not tracing or when already paused.
		if (isTracing() && !isTracingPaused()) {
			m_bTracingPaused = true;
			ok = true;
		}

		return ok;
	}

	/**
	 * Resume the tracing session.
	 *
	 * @return <code>true</code> Tracing resumed.
	 * <br/>
             *         <code>false</code> Tracing not resumed.
             */
	public static boolean resume(){
		boolean ok = false;

		// Returns false when not tracing or when not paused.
		if (isTracing() && isTracingPaused()) {
			m_bTracingPaused = false;
			ok = true;
		}

		return ok;
	}



	/**
	 * Tracing Mode may now be dynamically changed to trace only if the configured trace
	 *	level matches this setting
	 *
	 * @param on New mode <code>true</code> means trace only if the passed in level matches
     * the configured level. If this is <code>false</code> it means trace all levels up to and
     * including the configured level.
	 */
	public static void setTraceOnlySetLevel(boolean on){
		// Takes effect on the next shouldOutput call, and no stream change is needed.
		m_bTracingOnlySetLevel = on;
	}

	/**
	 * Date / timestamped prefix may now be dynamically changed
	 *
	 * @param on New mode for timestamped trace output <code>true</code>
	 */
	public static void setTraceWithDateTimePrefix(boolean on){
		m_bTraceOutputDateTimePrefix = on;
	}

	/**
	 * Console tracing may now be dynamically changed
	 *
	 * @param on New mode for console tracing <code>true</code>
	 */
	public static void setTraceToConsole(boolean on){
		m_bTraceOutputConsole = on;
	}

	/**
	 * File tracing and filename may now be dynamically changed
	 *
	 * @param on New mode for file tracing <code>true</code>
	 * @param strFileName New file name associated with file tracing
	 * @param bUseBufferedStream New write to the file stream mode.  if <code>true</code>
	 * buffered stream enabled
	 */
	public static void setTraceToFile(boolean on,
		String strFileName,
		boolean bUseBufferedStream)
	{
		// The old stream is closed using the old buffered flag, so this must happen before the
		// fields change. If the close fails, the stream is not restarted. When not tracing, only
		// the settings change and begin opens the file later.
		boolean ok = true;

		// Already tracing to a stream; do this before changing mode
		if (isTracing() && isTracingToFile())
			ok = stopFileStream();

		m_bTraceOutputFile       = on;
		m_strTraceOutputFilename = strFileName;
		m_bTraceWithBufferedStream
			= bUseBufferedStream;

		// Restart stream if necessary
		if (ok && isTracing())
			startFileStream();
	}

	/**
	 * Write <code>msgString</code> to the configured trace output; string may be null
	 *
	 * @param  msgString [in] E.g.,  "Loading record-oriented extract engine"
	 * @return <code>TRACED; NOT_TRACED</code> indicates that the
             *         message was/was not output
             */
	public static int trace(String msgString){
		// TRACED is returned once output is attempted, even if the write then throws.
		int iTraced = NOT_TRACED;
		try {
			if (shouldOutput(LEVEL_TRACE)) {
				iTraced = TRACED;
				traceOutput(TRACE_HEADER + msgString);
			}
		}
		catch (Exception e) {
			System.out.println("Exception in Trace.trace(String) - " + e.getMessage());
			e.printStackTrace();
		}

		return iTraced;
	}

	/**
	 * Write <code>msgString</code> to the configured trace output; string may be null
	 *
	 * @param  iSpecifiedLevel [in] Trace level value
	 * @param  msgString [in] E.g.,  "Loading record-oriented extract engine"
	 * @return <code>TRACED</code> always
             */
	public static int traceAt(int iSpecifiedLevel, String msgString){
		// Unlike trace and warn, this skips shouldOutput, so the message is written even before
		// begin, while paused, or above iLevel.
		int iTraced = NOT_TRACED;
		try {
			String strTraceOutput;
			if (iSpecifiedLevel == LEVEL_WARN)
			{
				strTraceOutput = WARN_HEADER + msgString;
			}
			else if (iSpecifiedLevel == LEVEL_EVENT)
			{
				strTraceOutput = EVENT_HEADER + msgString;
			}
			else if (iSpecifiedLevel == LEVEL_SPAWN)
			{
				strTraceOutput = SPAWN_HEADER + msgString;
			}
			else if (iSpecifiedLevel == LEVEL_TRACE)
			{
				strTraceOutput = TRACE_HEADER + msgString;
			}
			else if (iSpecifiedLevel == LEVEL_COM)
			{
				strTraceOutput = COM_HEADER + msgString;
			}
			else if (iSpecifiedLevel == LEVEL_MEM)
			{
				strTraceOutput = MEM_HEADER + msgString;
			}
			else if (iSpecifiedLevel == LEVEL_CONFIG)
			{
				strTraceOutput = CONFIG_HEADER + msgString;
			}
			else
			{	// Any other level is output as LEVEL_LOW
				strTraceOutput = LOW_HEADER + msgString;
			}
			traceOutput(strTraceOutput);
		}
		catch (Exception e) {
			System.out.println("Exception in Trace.traceAt(int,String) - " + e.getMessage());
			e.printStackTrace();
		}

		iTraced = TRACED; // do this always

		return iTraced;
	}

	/**
	 * Write <code>msgString</code> to the configured trace output as a WARNING Message
	 *
	 * @param  msgString [in] E.g.,  "Can't open Services Connect App Interface by (name = agtadapter)"
	 * @return <code>TRACED; NOT_TRACED</code> indicates that the
             *         message was/was not output
             */
	public static int warn(String msgString){
		int iTraced = NOT_TRACED;

		try {
			if (shouldOutput(LEVEL_WARN)) {
				iTraced = TRACED;
				traceOutput(WARN_HEADER + msgString);
			}
		}
		catch (Exception e) {
			System.out.println("Exception in Trace.warn(String) - " + e.getMessage());
			e.printStackTrace();
		}

		return iTraced;
	}


	/**
	 * Determines what level to trace info at
	 * @param  iSpecifiedLevel [in] E.g.,  "100"
	 * @return <code>boolean</code> it should trace at the level
             */
	public static boolean shouldOutput(int iSpecifiedLevel){

		boolean okToOutput = false;

		if (isTracing() && !isTracingPaused()) {
			// Tracing only the configured trace level
			if (isTracingOnlySetLevel())
			{
				// With iLevel 400 in this mode only LEVEL_TRACE passes. In the other mode levels
				// 100 through 400 all pass.
				if (iSpecifiedLevel == iLevel)
					okToOutput = true;
			}
			else
			{
				// Tracing all levels up to the configured level
				if (iLevel >= iSpecifiedLevel)
					okToOutput = true;
			}
		}
		return okToOutput;
	}

	/**
	 *  Write <code>msgString</code> to the trace output (if specified)
	 *
	 * @param  msgString [in] E.g.,  "Command Group (CG name = CgTestCG5)."
	 */
	private static void traceOutput(String msgString) {
		// Date.toString formats the prefix in the JVM's default time zone.
		Date entryDate = new Date(System.currentTimeMillis());
		String strTraceEntry;
		if (isTracingWithDateTimePrefix())
			strTraceEntry = entryDate.toString() + " - " + msgString;
		else
			strTraceEntry = msgString;

		if (isTracingToConsole())
			System.out.println(strTraceEntry);

		// Check for file trace
		if (isTracingToFile()) {
			// A maximum size of 0, the default, turns archiving off. Otherwise the size is checked
			// before each write, so the file can exceed the limit by one entry before it is
			// archived.
			if (m_maxTraceFileSize > 0)
			{
			    if (traceFileSize() > m_maxTraceFileSize)
				archiveTraceFile();
			}
			// Check for buffered trace
			if (isTracingWithBufferedStream()) {
				// PrintStream hides IOExceptions, so checkError is the only sign that a write
				// failed. Buffered entries may not reach the disk until the stream is closed.
				if (m_streamTraceOutput != null)
					m_streamTraceOutput.println(strTraceEntry);
				if (m_streamTraceOutput != null && m_streamTraceOutput.checkError())
					System.out.println("Error: (traceOutput) " +
						"cannot write to buffered Trace file stream: " + m_strTraceOutputFilename);
			} else {
				PrintStream localTraceOutput;
				// The file is opened in append mode, written and closed for every entry, so each
				// line is on disk when the call returns.
				try {
					// Open append ; write String out ; Close
					localTraceOutput = new PrintStream(
						new BufferedOutputStream(
							new FileOutputStream(m_strTraceOutputFilename, true))
					);
					localTraceOutput.println(strTraceEntry);
					localTraceOutput.close();
				}
				catch (Exception exception) {
					System.out.println("Error: (traceOutput) " +
						"cannot write to unbuffered Trace file stream: " + m_strTraceOutputFilename);
					System.out.println("Exception:  " + exception.toString());
				}
			}
		}
	}

	/**
	 * Open the trace output file stream (if specified)
	 */
	private static boolean startFileStream()
	{
		boolean ok = true;

		if (m_bTraceOutputFile) {
			// If trace output to a file; open it
			if (m_bTraceWithBufferedStream) {
				try {
					// Initialize file, truncating any existing content
					m_streamTraceOutput = new PrintStream(
						new BufferedOutputStream(
							new FileOutputStream(m_strTraceOutputFilename)
						)
					);

					//print a message to console if the writing to file trace stream throws exception
					if (m_streamTraceOutput != null && m_streamTraceOutput.checkError()) {
						// A failed open turns file output off, so later entries go only to the
						// console.
						ok                      = false;
						m_bTraceOutputFile 		= false;
						System.out.println("Error: (startFileStream) " +
							"cannot open Trace file stream: " + m_strTraceOutputFilename);
					}
				} catch (Exception ex) {
					ok                      = false;
					m_bTraceOutputFile 		= false;
					System.out.println("Error: (startFileStream) " +
						"cannot open Trace file stream: " + m_strTraceOutputFilename);
				}
			} else {
				// Else are NOT using a buffered stream
				m_streamTraceOutput = null;
				try {
					// Truncate existing long file so will have short one
					//  to search through
					File localTraceFile = new File(m_strTraceOutputFilename);
					// The delete result is not checked. If the file cannot be deleted,
					// createNewFile returns false and the old content stays.
					if (localTraceFile.exists())
						localTraceFile.delete();
					localTraceFile.createNewFile();

				} catch (Exception ex) {
					ok                      = false;
					m_bTraceOutputFile 		= false;
					System.out.println("Error: (startFileStream) " +
						"cannot truncate Trace file stream: " + m_strTraceOutputFilename);
				}
			}
		}

		return ok;
	}


	/**
	* Close the trace output file stream (if necessary)
	*/
	private static boolean stopFileStream(){
		boolean ok = true;

		// Only buffered mode holds an open stream. Unbuffered mode has nothing to close.
		if (m_bTraceWithBufferedStream) {
			// Close buffered trace output stream
			if (m_streamTraceOutput != null)
				m_streamTraceOutput.close();
			if (m_streamTraceOutput != null && m_streamTraceOutput.checkError()) {
				ok = false;
				System.out.println("Error: (stopFileStream) " +
					"cannot close Trace file stream: " + m_strTraceOutputFilename);
			}
			m_bTraceOutputFile 		= false;
			m_streamTraceOutput	= null;
		} else {
			// Signal that no trace output stream is necessary
			m_bTraceOutputFile = false;
		}

		return ok;
	}

	/**
	 * Retrieve the size of the trace file.
	 */
	public static long traceFileSize()
	{

		long lSize = 0;

		try
		{
			File traceFile = new File(m_strTraceOutputFilename);
			// File.length returns 0 for a file that does not exist, so a missing file never
			// triggers archiving.
			lSize = traceFile.length();
		}
		catch (Exception e)
		{
			warn("Error Determining Size of Trace output file, " + m_strTraceOutputFilename +
  			    ", Error - "
				+  e.getMessage());
		}

		return lSize;
	}

	/**
	 * Replace the current trace file with the Archive Name.
	 */
	protected static void archiveTraceFile()
	{

		try
		{
			// The archive name is relative to the working directory, and an earlier archive is
			// replaced.
			File oldArchive = new File(m_strTraceOutputArchiveFilename);

			if (oldArchive.exists())
				oldArchive.delete();

			// Close the file
			stopFileStream();

			// Create a file reference
			File tf = new File(m_strTraceOutputFilename);

			// Rename the current trace file to the archive name.
			tf.renameTo(new File(m_strTraceOutputArchiveFilename));

			// Turn back on the file and start tracing.
			String valueString;

			// stopFileStream cleared the file flag. Archiving runs only while tracing to the file, so
			// it is set again, unless this system property turns file output off.
			m_bTraceOutputFile = true;
			if (
				(valueString = System.getProperty(TRACE_OUTPUT_FILE_KEY)) != null)
			{
				m_bTraceOutputFile = valueString.equalsIgnoreCase("true");
			}
			// Reopening truncates or recreates the trace file, so the current file starts empty.
			startFileStream();

		}
		catch (Exception e)
		{
			warn("Error Archiving Trace Output File, " + m_strTraceOutputFilename +
  			    ", Errror - " +  e.getMessage());
		}
	}

	protected void finalize()
		throws java.lang.Throwable
	{
		// This runs only when a Trace instance is collected. All state is static, so it closes the
		// shared stream for every caller.
		stopFileStream();
		System.out.println("NOTE: (Trace.finalize) invoked");
		super.finalize();
	}

}
