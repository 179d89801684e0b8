/*
 * Provides static helpers for a process-wide properties store and for file and process work. The
 * local properties file is loaded into a Properties object that falls back to the current system
 * properties and then replaces them. It is reloaded only when its modification stamp changes, and
 * when it cannot be read it is rebuilt from a class-loader resource and written back with its
 * lines sorted. The shared state (the cached properties, the last seen stamp and the applet) is
 * guarded by locking on the LOCAL_PROPERTIES constant. The other helpers launch commands, swap
 * path separators, search byte arrays, build zip archives, copy and recursively delete files, and
 * format rounded decimals.
 */
package com.PriteNo.server;

import java.applet.Applet;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 *
 * 	This is a Utilities class, use for reading/deleting data from Local Property File.
 *       This class also has several general utility methods for archiving files, copying and deleting files,
 *       running command lines, checking file time changes etc...
 * 
 */
public class Utilities {
	
	/**
	 * Returned by run when the process could not be started, because no exit code was ever
	 * assigned.
	 */
	public static final int INVALID_EXIT_CODE = -1;
	
	/**
	 * Serves as the file name relative to the working directory, as the resource name for the
	 * class-loader fallback, and as the lock object; string literals are interned, so any code
	 * locking the same literal shares this monitor.
	 */
	public static final String LOCAL_PROPERTIES = "local.properties";
	/**
	 * Starts at -1 so the first change check reports a change: a missing file gives a stamp of 0,
	 * and an existing one gives its real time.
	 */
	private static long          lLocalModified = -1;

	/**
	 * A null value means the properties have not been loaded; removeProperty loads them on demand,
	 * and setApplet resets this to null.
	 */
	private static Properties    localProperties = null;
        private static File          localFile = new File( LOCAL_PROPERTIES );

	/**
	 * A non-null applet switches on applet mode, where a missing local file is read from the
	 * applet's class loader instead of from disk.
	 */
	private static Applet        applet;
        private static ClassLoader   loader;
    
        /**
         * Reloads only when hasPropertiesFileChanged reports a new stamp. Any failure in the
         * primary load, including a missing file, falls through to the class-loader fallback,
         * which also recreates the file on disk.
         */
        private static void readPropertiesFile()
	{
		synchronized (LOCAL_PROPERTIES)
		{
		Trace.traceAt( Trace.LEVEL_LOW, "In Utilities.readLocalPropertiesFile.");

                try {

		    // This check also stores the new stamp, so a second call with an unchanged file
		    // returns false and skips the reload.
		    if ( hasPropertiesFileChanged() )
			    {

                            // Using the current system properties as defaults means lookups of
                            // keys the file lacks still find the earlier JVM values.
                            localProperties = new Properties(System.getProperties());
                            if(Utilities.isApplet() && !localFile.exists())
				{
                                    // If the resource is absent, reading from the wrapped null
                                    // stream fails, and control goes to the fallback below.
                                    InputStream tmpis = applet.getClass().getClassLoader().getResourceAsStream(Utilities.LOCAL_PROPERTIES);
                                    BufferedInputStream  bis = new BufferedInputStream(tmpis);
                                    try
                                    {
                                           localProperties.load( bis );
                                    }
                                    finally
                                    {
                                      if (tmpis != null)
                                        tmpis.close();
                                    }
				
				   
				}
                            else
                                 {
      					  // A missing file throws here, which sends control to the fallback; that
      					  // fallback then writes the file so later reads find it.
      					  FileInputStream  fis = new FileInputStream( localFile );
					  BufferedInputStream  bis = new BufferedInputStream( fis );
					  try
					  	{
					  	localProperties.load( bis );
						}
					  finally
						{
						if (fis != null)
							fis.close();
					  	}
                                }
              
                      // Replaces the JVM-wide property set, so every later System.getProperty call
                      // sees the file's values first.
                      System.setProperties( localProperties );
 
			}
		    
             }
      
                 catch (Exception exception)
    		    {
                      InputStream tmpis = null;

                      try
    		          {

		            // Fall back to the properties bundled with the class loader
		            // and write them out as the local file.
		    
					  localProperties = new Properties(System.getProperties());
                      // The fallback uses the loader from ClassLoaderUtilities rather than the
                      // applet's loader, so it applies in both modes.
                      loader = ClassLoaderUtilities.instance().getLoader();

                      tmpis = loader.getResourceAsStream(Utilities.LOCAL_PROPERTIES);
                      localProperties.load(tmpis);
                      System.setProperties( localProperties );
					  
                      // Re-enters the LOCAL_PROPERTIES monitor, which Java allows because monitors
                      // are reentrant for the owning thread.
                      writePropertiesFile();

                      System.out.println( "Loaded new "+
                                      Utilities.LOCAL_PROPERTIES+ " from the ClassLoader Stream.");

                                              }
                       catch (Exception exc) 
                             {
				  Trace.warn("Failed to Read Local Properties File.");
				  // Logs the exception from the primary load, not the one from this fallback.
				  Trace.warn("Exception:  " + exception.toString());
                              }	
                         finally
                              {
                                try
                                {
                                 if (tmpis != null)
                                     tmpis.close();
                                }
                                 catch (Exception exc) 
                                 {
                                  Trace.warn("Unable to clean streams");
                                 }
                              }
          
            }
                         	

		Trace.traceAt( Trace.LEVEL_LOW, "Out Utilities.readLocalPropertiesFile.");

		}
	}
	
	/**
	 * Stores the cached properties to the local file, then re-sorts its lines. A failure is only
	 * logged, leaving the on-disk file as far as it was written.
	 */
	private static void writePropertiesFile()
	{
		synchronized (LOCAL_PROPERTIES)
		{
		Trace.traceAt( Trace.LEVEL_LOW, "In Utilities.writeLocalPropertiesFile.");
		try
			{
			FileOutputStream   fout = new FileOutputStream( localFile );
			try
				{
				localProperties.store( fout, "Properties File" );
				}
			finally
				{
				fout.close();
				}
   		        // Sorting runs after the stream is closed, so it reads the complete stored output,
   		        // header comment lines included.
   		        sortPropertyFile(LOCAL_PROPERTIES);


			}
		catch (Exception exception)
			{
			Trace.warn("Failed to write Local Properties File.");
			Trace.warn("Exception:  " + exception.toString());
			}
		Trace.traceAt( Trace.LEVEL_LOW, "Out Utilities.writeLocalPropertiesFile.");
		}
	}
	
	/***************************************************************************
	    * method:       sortPropertyFile
	    *
	    * purpose:     Sorting the lines of the local property file.
	    *
	    * parameters:  propFileName - not used; the local property file is always sorted.
	    *
	    * returns:      void
	    **************************************************************************/

	public static void sortPropertyFile(String propFileName)
            {
        // Reads every line into memory, sorts the lines as plain strings (case-sensitive, by
        // character code) and rewrites the file. For example, "b=1", "A=2", "#x" becomes "#x",
        // "A=2", "b=1". An empty or missing file is left untouched.
        try{

           if(localFile.exists())
                    {
                    BufferedReader tmpIn = new BufferedReader(new FileReader(localFile));
                    ArrayList<String> propArray = new ArrayList<String>();
                    String inputLine = null;

                    int index = 0;
                    try
                	{
                   	 
                 	 while ((inputLine = tmpIn.readLine()) != null)
                 		{
                        	propArray.add(index++, inputLine);
                 		}
                		}
               		finally
                    		{
                    		tmpIn.close();
                    		}

                    	if(propArray.size()> 0)
                   		{

                  		List list = Arrays.asList(propArray.toArray());
                  		Collections.sort(list);
                  		Object[] sortedPropList = list.toArray();
                		// FileWriter truncates the file before the sorted lines are written.
                		PrintWriter out =
                  	        new PrintWriter(
                  		new BufferedWriter(
                  		new FileWriter(localFile)));

                 		 for(int i = 0; i < sortedPropList.length; i++) {
                   		 out.println(sortedPropList[i]);
                   		 }

                 	      out.flush();
                	      out.close();
                  	        }
                    }
                    
            }

        catch( Exception e)
            {
	         Trace.warn("Failed to sort file " + localFile + "\n  Error:  " + e.getMessage());
                 e.printStackTrace();
        }

    }


        
	/**
	 * Compares the file's current stamp with the one seen last time and records the new one. In
	 * applet mode with no local file, the stamp is the current time, so nearly every call reports
	 * a change and forces a reload from the resource.
	 */
	private static boolean hasPropertiesFileChanged()
	{
		Trace.traceAt( Trace.LEVEL_LOW, "In Utilities.hasLocalPropertiesFileChanged.");
			
		final long    lLocalCheckModified;

                  if(Utilities.isApplet() && !localFile.exists())
                      lLocalCheckModified = System.currentTimeMillis();
                  else 
          		   lLocalCheckModified = localFile.lastModified();

		final boolean bHasLocalPropertiesFileChanged = lLocalModified != lLocalCheckModified;
		
		lLocalModified = lLocalCheckModified;
			
		Trace.traceAt( Trace.LEVEL_LOW,
			"Out Utilities.hasLocalPropertiesFileChanged.  Return:  " +
			bHasLocalPropertiesFileChanged + ".");
			
		return bHasLocalPropertiesFileChanged;
	}
	
	public static int run( final String sCommandLineString )
	{
		return run( sCommandLineString, false );
	}
	
	public static int run( final String sCommandLineString, final boolean bWaitForProcessExit )
	{
		return run( sCommandLineString, null, bWaitForProcessExit );
	}
	
	/**
	 * Launches the same program twice, first without waiting and then waiting for it to exit.
	 */
	public static void main( String[] args )
	{
		run( "notepad.exe", "c:\\", false);
		run( "notepad.exe", "c:\\", true);
		System.out.print( "Should never make it here.");
		return;
	}
	
	/**
	 * Arguments are split on whitespace, so quoting does not keep a space inside one argument.
	 * When waiting, the result is the process's exit code. When not waiting, it is the exit code
	 * only if the process has already ended, and otherwise 0. It is -1 if the process could not be
	 * started.
	 */
	public static int run( final String sCommandLineString, 
		final String sWorkingDirectoryString, final boolean bWaitForProcessExit )
	{
		Process        process;
		int 		   iExit = INVALID_EXIT_CODE;
		
		Trace.traceAt( Trace.LEVEL_LOW, "In Utilities.run.");
		
		try
			{
			final File      folder;
			
				folder = (sWorkingDirectoryString == null) ? 
					null : 
					new File( sWorkingDirectoryString );
				
			Trace.traceAt( Trace.LEVEL_LOW, 
				"Starting Command Line:  " + sCommandLineString + ".");
			
				// Split at white space as Runtime.exec does. The output is discarded, so a command
				// that writes more than a pipe holds does not block.
				process = new ProcessBuilder( sCommandLineString.trim().split( "\\s+" ) ).directory( folder )
					.redirectOutput( ProcessBuilder.Redirect.DISCARD ).redirectError( ProcessBuilder.Redirect.DISCARD ).start();

			
					try
						{
						if ( bWaitForProcessExit )
							{
							iExit = process.waitFor();
							}
						else
							{
							// exitValue throws while the process is still running, which lands in
							// the handler below and yields 0.
							iExit = process.exitValue();
							}
						}
					catch( Exception exc )
						{
						Trace.traceAt( Trace.LEVEL_LOW, 
							"Unable to get exit code from running proces, Exception:  "
							+ exc.toString() + ".");
						iExit = 0;
						}
		

			}
		catch( Exception e)
			{

			Trace.warn("Unable to execute command line:  " + sCommandLineString + ", Exeception:  "
				+ e.toString() + ".");
				e.printStackTrace();
			}

		Trace.traceAt( Trace.LEVEL_LOW, "Out Utilities.run.");
		
		return iExit;
	}

    // retrieving the system command output lines into a string array
	public static String[] runOutput( final String sCommandLineString )
	{
		Process        process;
                InputStream in = null;
                BufferedReader pOut = null;
		String[]    output = new String[512];
		
		Trace.warn("Executing command line:  " + sCommandLineString + ".");
		try
			{
			// The error output is discarded, so a command that writes more of it than a pipe holds
			// does not block.
			process = new ProcessBuilder( sCommandLineString.trim().split( "\\s+" ) )
				.redirectError( ProcessBuilder.Redirect.DISCARD ).start();

                        in = process.getInputStream();

                                pOut = new BufferedReader( new InputStreamReader(in));

                        try
                        {
                            // Read the output from the command                    
                            String s = pOut.readLine(); 
                            int i = 0;
                            while (s != null) 
                            {
                                output[i] = s;
                                i++;

                                System.out.println(s);
                                s = pOut.readLine();
                            }

			if ( i == 0 )
				output = null;
		
                        }
                        catch (IOException e) 
                        {
                            Trace.warn("Got Exception:  " + e + ".");
                            output = null;
                         }
	
                        finally
                        {
                           if (in != null) 
                              in.close();
                           pOut.close();
                        }

			}
		catch( Exception e)
			{
			Trace.warn( e.toString());

			output = null;
			}

		return output;
	}


    
	/**
	 * The delimiter literal is a single backslash character, so the path splits at each run of
	 * backslashes and the pieces are joined with "?". For example, "C:\dir\\file" becomes
	 * "C:?dir?file". Leading, trailing and doubled backslashes are lost.
	 */
	public static String removePathSeperator( final String sPathString )
	{
		Trace.traceAt( Trace.LEVEL_LOW, "In Utilities.removePathSeperator.");
		
		final StringBuffer    buffer = new StringBuffer( "" );
		final String          sDelims = "\\\\";
		final StringTokenizer tokenizer = new StringTokenizer( sPathString, sDelims);
		
		while ( tokenizer.hasMoreTokens() )
			{
			buffer.append( tokenizer.nextToken() );
			// countTokens gives the number of pieces still ahead, so a "?" is added only between
			// pieces, never after the last one.
			if ( tokenizer.countTokens() >= 1 )
				{
				buffer.append( "?" );
				}
			}
		
		Trace.traceAt( Trace.LEVEL_LOW, 
			"Out Utilities.removePathSeperator.  Returns:  " + buffer.toString() + ".");
			
		return buffer.toString();
	}

	/**
	 * Reverses removePathSeperator, joining "?"-separated pieces with single backslashes, so
	 * "C:?dir?file" becomes "C:\dir\file". A round trip turns "\\host\share" into "host\share".
	 */
	public static String addPathSeperator( final String sPathString )
	{
		Trace.traceAt( Trace.LEVEL_LOW, "In Utilities.addPathSeperator.");
		
		final StringBuffer    buffer = new StringBuffer( "" );
		final String          sDelims = "?";
		final StringTokenizer tokenizer = new StringTokenizer( sPathString, sDelims);
		
		while ( tokenizer.hasMoreTokens() )
			{
			buffer.append( tokenizer.nextToken() );
			if ( tokenizer.countTokens() >= 1 )
				{
				buffer.append( "\\" );
				}
			}
		
		Trace.traceAt( Trace.LEVEL_LOW, 
			"Out Utilities.addPathSeperator.  Returns:  " + buffer.toString() + ".");
			
		return buffer.toString();
	}	
	
	/**
	 * Clearing the cache makes the next removeProperty reload, so properties come from the source
	 * that fits the new mode.
	 */
	public static void setApplet( final Applet applet )
	{
           Utilities.applet = applet;
           synchronized( LOCAL_PROPERTIES ) // Clear local cache.
		{
		Utilities.localProperties = null;
		}
	}
	public static boolean isApplet()
	{
		if ( Utilities.applet != null ) return true;
		else return false;
	}
	public static Applet getApplet()
	{
		return Utilities.applet;
	}

    /**
	 * find position in an array based on start position
	 * @param data	target array for find
	 * @param subset	checking array
	 * @param startHere	starting position of data array
	 * @return int	the position of checking array was found, return -1 if not found
	 */
        public static int indexof(byte[] data, byte[] subset, int startHere)
	{
		int retVal = startHere;
		if ( data == null || subset == null ) return -1;
                for ( ; retVal < data.length ; retVal++ )
                        {
		        boolean bFound = true;
			int tmpIdx = 0;
                        // The loop also stops at the end of data; for data {1,2} and subset {2,3},
                        // the check at index 1 ends with tmpIdx 1, which is shorter than the
                        // subset, so there is no match.
                        for( ; tmpIdx < subset.length && (retVal+tmpIdx)<data.length ; tmpIdx++ )
		                {
                                if ( data[retVal + tmpIdx] != subset[tmpIdx] )
                                        {
                                        bFound = false;
                                       	break;
                                                
					}
                                }
                                        
                                // the whole subset must fit before the end of data
                                if ( bFound && tmpIdx == subset.length ) return retVal;
                        }
                return -1;
	}

	/**
	 * propertyNames includes keys from the defaults chain, so keys inherited from earlier system
	 * properties are listed too.
	 */
	public static Enumeration getKeys()
	{
		return System.getProperties().propertyNames();
	}
	/**
	 * Needs the input path to exist. It creates the output as an empty file if absent, then
	 * delegates to the File overload.
	 */
	public static boolean compress_files(String outfile,String inputFiles,boolean recurseSubfolders)
	{
		try
		{
			File   out = new File(outfile);
			File   in = new File(inputFiles);

			if(!in.exists())return false;
			if(!out.exists())out.createNewFile();
			return compress_files(out, in, recurseSubfolders);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}

	}
	/**
	 * Refuses an output that is a directory or that equals the input, and refuses a missing input.
	 * A partially written archive is deleted when any entry fails.
	 */
	public static boolean compress_files(File outfile,File inputFiles,boolean recurseSubfolders)
	{
		try
		{
			if( (outfile.exists() && outfile.isFile() == false) ||
			    (outfile.exists() && outfile.equals(inputFiles) ) || !inputFiles.exists())
				return false;

			FileOutputStream fos = new FileOutputStream(outfile);
			ZipOutputStream  zos = new ZipOutputStream(fos);
			// An empty prefix makes the top-level entries carry no directory part.
			boolean b =  recurseCompression(outfile,zos,inputFiles,"",recurseSubfolders);
			zos.close();
			fos.close();
			if(b == false) outfile.delete();
			return b;

		}
		catch( Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * For a directory "data" holding "a.txt" and "sub/b.txt", the entries are "a.txt" and
	 * "sub/b.txt". Empty directories produce no entry. With recurse false, subdirectories are
	 * skipped without failing. The first failing entry stops the whole walk with false.
	 */
	private static boolean recurseCompression( File zipFile, ZipOutputStream zos,File folderToRecurse,String pathPrefix,boolean recurse)
	{

		try
		{
			// Entry names are built with the zip separator "/". When the input is a directory,
			// its own name is not included, so its children sit at the archive root. A single
			// input file gets an entry under its own name.
			if( pathPrefix.length() != 0 && !pathPrefix.endsWith("/"))
				pathPrefix += "/";

			if(folderToRecurse.isDirectory())
			{
				File[] files = folderToRecurse.listFiles();
				// listFiles also returns null on an I/O error, and that case is treated as an
				// empty folder that succeeded.
				if(files == null || files.length == 0) return true;//nothing to show in here, let's return
				boolean b = true;

				for(int i = 0; i < files.length; i++)
				{
					if(files[i].isDirectory())
					{

						// With recurse off, b keeps its earlier value, which is always true here
						// because any false has already returned.
						if(recurse)b = recurseCompression(zipFile,zos,files[i],pathPrefix + files[i].getName(),true);
						if(b == false) return false;
					}
					else
					{
						b = addFileToZipArchive(zipFile,zos,files[i],pathPrefix + files[i].getName());
						if(b == false) return false;

					}

				}
				return true;
			}
			else
			{
				boolean b = addFileToZipArchive(zipFile,zos,folderToRecurse,pathPrefix + folderToRecurse.getName());
				return b;
			}

		}
		catch( Exception e)
		{
			e.printStackTrace();
			return false;

		}


	}
	private static boolean addFileToZipArchive(File zipFile,ZipOutputStream zos, File addFile,String fileName)
	{

		try
		{
			// The archive can lie inside the folder being compressed, so it is skipped rather than
			// copied into itself.
			if(zipFile.equals(addFile)) return true; // somehow we found the target zip file during our recursive search, return without adding
			ZipEntry ze = new ZipEntry(fileName);
			ze.setTime(addFile.lastModified());
			zos.putNextEntry(ze);
			byte[] buf = new byte[4096];// use an efficient 4K block transfer
			FileInputStream is = new FileInputStream(addFile);
			try
			{
				int readBytes;
				while( (readBytes = is.read(buf,0,buf.length)) > 0)zos.write( buf,0,readBytes);   // literally copy the stream from the original file to the zip stream
			}
			finally
			{
				is.close();
				// The entry is closed in finally so the zip stream stays usable even when the copy
				// fails; the exception then gives false.
				zos.closeEntry();
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}


	}
	/**
	 * Overwrites dst. Returns false if src is missing, unreadable or equal to dst, or if opening
	 * or copying throws. Close failures are only printed, and the result is still true.
	 */
	public static boolean copyFile(File src,File dst)
	{
		try
		{
			if(src.exists() == false || src.canRead() == false ||
			   src.equals(dst) )return false;
			byte[] buf = new byte[4096];
			FileInputStream fis = null;
			FileOutputStream fos = null;
			try
			{
				fis = new FileInputStream(src);
				fos = new FileOutputStream(dst);
				int readbytes;
				while( (readbytes = fis.read(buf)) > 0)fos.write(buf,0,readbytes);
			}
			finally
			{
				try
				{
				   if(fis != null)fis.close();
				}
				catch(Exception e)
				{e.printStackTrace();}
				try
				{if(fos != null)fos.close();}
				catch(Exception e){e.printStackTrace();}

			}

		}
		catch( Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}
 

/**
 * Loads the properties if none are cached, drops the key and rewrites the sorted file. A key that
 * also exists in the defaults chain stays visible through getProperty, because remove touches only
 * this table.
 */
public static void removeProperty(final String sKeyString)
	{
		synchronized (LOCAL_PROPERTIES)
		{
		Trace.traceAt( Trace.LEVEL_LOW, "In Utilities.removeProperty.");

		try
		{
			if ( localProperties == null )
				{
				readPropertiesFile();
				}

			localProperties.remove( sKeyString);
			writePropertiesFile();

		}
		catch (Exception exception)
		{
			Trace.warn("Unable to update Local Properties File ");
			Trace.warn("Exception:  " + exception.toString());
		}	
		}
	}


/**
 * Deletes depth-first, children before the folder, and reports true when the path no longer exists
 * at the end (true for null as well). A folder whose children could not all be removed is kept,
 * and the result is false.
 */
public static boolean deleteFolder(File folder)
	{
	String[] files;
	boolean empty = false ;
        Trace.traceAt( Trace.LEVEL_LOW, "In Utilities.deleteFolder." );
	if(folder == null)
		{
			 Trace.traceAt( Trace.LEVEL_LOW, "In Utilities.deleteFolder.  Folder is null.  exiting..." );
			 return true;
		}
	try
		{	
        if ( folder.isDirectory() && folder.list() != null)
		{
        	{
        	// Listing again here, rather than reusing the check above, gives the names used for
        	// the recursive deletes.
        	files = folder.list();
                     if(files != null)
			{
				if(files.length != 0)
				{
					for( int i = 0 ; i < files.length; i++)
					{
						File fileDelete = new File(folder,files[i]);
						deleteFolder(fileDelete);
					}
					// the folder itself can be removed once its contents are gone
					String[] remaining = folder.list();
					if(remaining == null || remaining.length == 0)
					{
				             empty = folder.delete();
					     System.out.println("Directory is deleted : " + folder.getAbsolutePath());
					}
				}
				else
				{
					// The result of delete is ignored here; the existence check at the end decides
					// what is returned.
					folder.delete();
					System.out.println("Directory is deleted : " + folder.getAbsolutePath());
				}
                         }
        	}
    	}

    	else
		{
			folder.delete();
		 	System.out.println("File is deleted : " + folder.getAbsolutePath());
		}

		}
	catch(Exception exception)
		{
		Trace.warn("Unable to delete a folder: "+ folder );
                Trace.warn("Exception:  " + exception.toString());
		}
 	
    //Finally empty or folder/file deleted
	if(!folder.exists())empty = true;
    return empty;
}

 /**
  * convert the file separator to current platform file separator
  * @param name path string that may have different file separator
  * @return path string
  */

public static String replaceFileSeparator(String name)
{
  String originalName = name;
  if (System.getProperty("file.separator").equalsIgnoreCase("/"))
	{
	    originalName = originalName.replace('\\','/');
	}
     else
	{
	    originalName = originalName.replace('/','\\');
  	}
  return originalName;
}

/**
 * Rounds half away from zero and prints exactly place decimals. Tracing 3.14159 at place 2: adding
 * 0.005 gives 3.14659, the integer part is "3", the rest 0.14659 plus 1 is 1.14659, times 100
 * gives 114, and dropping the leading 1 gives "3.14".
 */
public static String roundingToString( double d, int place ) 
{ 
    // Zero or a negative place rounds to a whole number only; for example, 2.5 gives "3" and -2.5
    // gives "-3".
    if ( place <= 0 )  
    {
        return "" + (int)(d + (d > 0 ? 0.5 : -0.5));
    }

    String s = ""; 
    // The sign is taken off first so rounding works on a non-negative value; -0.001 at place 2
    // still prints as "-0.00".
    if ( d < 0 ) 
    { 
       s += "-"; 
       d = - d; 
    } 
    // now d >= 0 
    d += 0.5 * Math.pow( 10, -place ); 

    if ( d >= 1 ) 
    { 
       int i = (int)d; 
       s += i; 
       d -= i; 
    } 

    else s += "0";     // less than 1

    if ( d >= 0 ) 
    { 
       // Adding 1 keeps leading zeros of the fraction. For 1.05 at place 2, the rest ≈0.055
       // becomes about 105.5, which gives "105" and then "05", for "1.05".
       d += 1; 
       String f = "" + (int) (d * Math.pow( 10, place )); 
       s += "." + f.substring(1); 
    } 

    return s; 
} 


		

}
