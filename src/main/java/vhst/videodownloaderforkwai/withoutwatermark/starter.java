/*
 * Holds the internal root folder, the app folder name and the fileprovider helper.
 * _process_globals resets them and creates the helper. _service_create then fills them and
 * initializes the helper, so the two calls run in that order.
 */
package vhst.videodownloaderforkwai.withoutwatermark;

public class starter {
public static String _rootfolder = "";
public static String _appfolder = "";
public static vhst.videodownloaderforkwai.withoutwatermark.fileprovider _helper = null;
public static String _process_globals() throws Exception{
_rootfolder = "";
_appfolder = "";
_helper = new vhst.videodownloaderforkwai.withoutwatermark.fileprovider();
return "";
}
public static String _service_create() throws Exception{
_rootfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_appfolder = "VideoDownloader";
_helper._initialize(main.processBA);
return "";
}
}
