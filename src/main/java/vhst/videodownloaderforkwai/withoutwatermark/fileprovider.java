/*
 * Creates a downloads folder under the internal files dir and turns file names in it into content
 * URIs for the authority package name plus ".provider", so an intent can carry one of these files
 * with read access. _initialize must run before fileUri or _setintentfiledata, which use ba and
 * _downloadsdir.
 */
package vhst.videodownloaderforkwai.withoutwatermark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// Hands the files of the downloads dir to other apps through the manifest's FileProvider.
public class fileprovider {
public BA ba;
public String _downloadsdir = "";
public String _initialize(BA _ba) throws Exception{
ba = _ba;
// res/xml/provider_paths.xml serves this folder
_downloadsdir = Common.File.Combine(Common.File.getDirInternal(), "downloads");
// mkdirs returns false when the folder already exists; the result is ignored so a second
// _initialize still works.
new java.io.File(_downloadsdir).mkdirs();
return "";
}
public android.net.Uri fileUri(String _filename) {
return androidx.core.content.FileProvider.getUriForFile(ba.context, ba.context.getPackageName() + ".provider", new java.io.File(_downloadsdir, _filename));
}
public String _setintentfiledata(anywheresoftware.b4a.objects.IntentWrapper _in, String _filename) throws Exception{
_in.getObject().setData(fileUri(_filename));
// Without this grant the receiving app cannot read the content URI.
_in.getObject().addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
}
