package com.beldara;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class GWTCacheControlFilter implements Filter {

	public GWTCacheControlFilter() {
		throw new Error("Unresolved compilation problem: \n"
				+ "\tThe declared package \"com.PriteNo\" does not match the expected package \"com.beldara\"\n");
	}

	public void destroy() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void init(FilterConfig fc) throws ServletException {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		throw new Error("Unresolved compilation problem: \n");
	}
}
