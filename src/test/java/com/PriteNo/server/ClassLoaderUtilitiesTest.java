/*
 * Checks that instance returns one shared object, that its loader is the current thread's context
 * class loader, and that a test run is not detected as Web Start.
 */
package com.PriteNo.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ClassLoaderUtilitiesTest
{
	@Test
	public void instanceIsOneObjectWithTheContextLoaderAndNotWebStart()
	{
		ClassLoaderUtilities utilities = ClassLoaderUtilities.instance();

		assertSame(utilities, ClassLoaderUtilities.instance());
		assertSame(Thread.currentThread().getContextClassLoader(), utilities.getLoader());
		assertFalse(ClassLoaderUtilities.checkWebstartPlatform());
	}
}
