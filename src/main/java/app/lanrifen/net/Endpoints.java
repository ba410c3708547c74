/*
 * Three static final ServerUrl base addresses, one per gateway stage. The references are fixed,
 * but each url field stays writable.
 */
package app.lanrifen.net;

public class Endpoints
{
	  public static final ServerUrl betaUrl = new ServerUrl("https://gateway-beta.example");
	  public static final ServerUrl stageUrl = new ServerUrl("https://gateway-stage.example");
	  public static final ServerUrl productionUrl = new ServerUrl("https://gateway.example");
}
