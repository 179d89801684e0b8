package com.PriteNo.server;

/**
 * ClassLoaderUtilities is a Singleton class.
 * @pattern Singleton
 */
public class ClassLoaderUtilities {
	/**
	 * Stores the instance of ClassLoaderUtilities.
	 */
	static ClassLoaderUtilities INSTANCE = null;
	/**
	 * Stores the class loader.
	 */
	static ClassLoader loader = null;
	
	/**
	 * Default constructor is private for Singleton.
	 */
	private ClassLoaderUtilities()
	{
		loader = Thread.currentThread().getContextClassLoader();
	}
	
	public ClassLoader getLoader()
	{
		return loader;
	}
	
	/**
	 *  Check if we are currently in a webstart environment or not.
	 *  @return boolean
	 *  	true if we are in Webstart false overwise.
	 */
	public static boolean checkWebstartPlatform()
	{
		
		boolean bWebStart = false;
		
		// loader is set only by the constructor, so instance() must have run before this method is
		// called.
		String supportedWebStartString = loader.toString();
		if(supportedWebStartString != null)
		{
	        if(supportedWebStartString.indexOf("com.sun.jnlp") != -1)
	        {
				bWebStart = true;
	        }
		}
		
        return bWebStart;
	}
	
	/**
	 * Instantiates a new ClassLoaderUtilities object
	 * @return ClassLoaderUtilities singleton
	 */
	public static ClassLoaderUtilities instance(){
		// This check is not synchronized. An InternalError during construction is printed and null
		// is returned, and the next call tries again.
		if (INSTANCE == null) {
			try {
				INSTANCE = new ClassLoaderUtilities();
			}
			catch (InternalError er) {
				System.out.print("Error:  got Internal Error when loading ClassLoaderUtilities.");
			}
		}
		return INSTANCE;
	}

}
