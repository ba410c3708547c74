/*
 * Wraps one base address string in a public, mutable field and stores it as given, without checks.
 */
package app.lanrifen.net;

public class ServerUrl
{
	public String url;
	
	public ServerUrl(String url) 
	{
		this.url = url;
	}
}
