/*
 * Copies a downloaded media file and then either opens it, shares it, or publishes it to the
 * device's shared media collections. The caller must run _initialize first, because every later
 * step goes through the BA object it sets up. OpenShareFile copies the file from the starter's
 * root folder into the helper's downloads folder. It then starts the built-in player, an external
 * VIEW intent or a SEND intent. SaveToGallery inserts the file through MediaStore on SDK 29 and
 * above, or asks the media scanner to index it on older SDKs. In both cases it then calls
 * SaveToGallery_Complete on the target. Both run as resumable state machines that pause on WaitFor
 * and pick up again at a saved state.
 */
package vhst.videodownloaderforkwai.withoutwatermark;

import android.os.Environment;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.File;

public class myfile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances. It is filled from the first instance's class by
     * loadHtSubs and reused by later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Builds the BA context only once per instance, so calling _initialize again keeps the
        // existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "vhst.videodownloaderforkwai.withoutwatermark.myfile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event. Either way javaObject is created.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", myfile.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Copies of the Environment folder names and of File.separator, kept as public fields so
 * _getfieldbyname can read them by name.
 */
public static final String DIRECTORY_ALARMS = Environment.DIRECTORY_ALARMS;
public static final String DIRECTORY_DCIM = Environment.DIRECTORY_DCIM;
public static final String DIRECTORY_DOCUMENTS = Environment.DIRECTORY_DOCUMENTS;
public static final String DIRECTORY_DOWNLOADS = Environment.DIRECTORY_DOWNLOADS;
public static final String DIRECTORY_MOVIES = Environment.DIRECTORY_MOVIES;
public static final String DIRECTORY_MUSIC = Environment.DIRECTORY_MUSIC;
public static final String DIRECTORY_NOTIFICATIONS = Environment.DIRECTORY_NOTIFICATIONS;
public static final String DIRECTORY_PICTURES = Environment.DIRECTORY_PICTURES;
public static final String DIRECTORY_PODCASTS = Environment.DIRECTORY_PODCASTS;
public static final String DIRECTORY_RINGTONES = Environment.DIRECTORY_RINGTONES;
public anywheresoftware.b4j.object.JavaObject javaObject = null;
public static final String separator = File.separator;
/**
 * References to other modules. The resumable subs use _starter for folders and the helper,
 * _main._isactive, and _act_kwvideoplayer.
 */
public b4a.example.dateutils _dateutils = null;
public vhst.videodownloaderforkwai.withoutwatermark.main _main = null;
public vhst.videodownloaderforkwai.withoutwatermark.saveservice _saveservice = null;
public vhst.videodownloaderforkwai.withoutwatermark.saveservice_utils _saveservice_utils = null;
public vhst.videodownloaderforkwai.withoutwatermark.act_kwvideoplayer _act_kwvideoplayer = null;
public vhst.videodownloaderforkwai.withoutwatermark.frm_shareurl _frm_shareurl = null;
public vhst.videodownloaderforkwai.withoutwatermark.kwgetterupdate _kwgetterupdate = null;
public vhst.videodownloaderforkwai.withoutwatermark.starter _starter = null;
public vhst.videodownloaderforkwai.withoutwatermark.url_utils _url_utils = null;
public vhst.videodownloaderforkwai.withoutwatermark.httputils2service _httputils2service = null;
public vhst.videodownloaderforkwai.withoutwatermark.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
javaObject = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Empty bodies; the resumable subs take these events' results through WaitFor instead.
 */
public void  _complete(boolean _success) throws Exception{
}
public void  _scancompleted_event(String _methodname,Object[] _args) throws Exception{
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// Reads a field of this instance by name (e.g. the DIRECTORY_* constants or separator)
public String  _getfieldbyname(String _fieldstr) throws Exception{
// Wraps this instance in the shared javaObject field, replacing whatever it held, so GetField
// reflects over this class's public fields. For example, "separator" yields File.separator.
javaObject = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
return BA.ObjectToString(javaObject.GetField(_fieldstr));
}
public void  _opensharefile(boolean _open,boolean _built_in,String _filename,String _mimetype) throws Exception{
// Each call gets its own state object; the first resume runs from state 0 until the first WaitFor.
ResumableSub_OpenShareFile rsub = new ResumableSub_OpenShareFile(this,_open,_built_in,_filename,_mimetype);
rsub.resume(ba, null);
}
public static class ResumableSub_OpenShareFile extends BA.ResumableSub {
public ResumableSub_OpenShareFile(vhst.videodownloaderforkwai.withoutwatermark.myfile parent,boolean _open,boolean _built_in,String _filename,String _mimetype) {
this.parent = parent;
this._open = _open;
this._built_in = _built_in;
this._filename = _filename;
this._mimetype = _mimetype;
}
vhst.videodownloaderforkwai.withoutwatermark.myfile parent;
boolean _open;
boolean _built_in;
String _filename;
String _mimetype;
boolean _success = false;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs the case for the current state, which sets the next state and breaks to loop
    // again. State -1 ends the sub, and a return with a WaitFor pending pauses it until the event
    // calls resume with that event's result array.
    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Copies the file, keeping its name, from the starter's root folder to the helper's downloads
// folder. State 28 is stored before returning so the "complete" event resumes right after the
// copy.
parent.__c.WaitFor("complete", ba, this, anywheresoftware.b4a.objects.streams.File.CopyAsync(ba,parent._starter._rootfolder,_filename,parent._starter._helper._downloadsdir,_filename));
this.state = 28;
return;
case 28:
//C
this.state = 1;
// The copy's success flag arrives as result[0].
_success = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
// On a failed copy the sub returns in state 3 and does nothing else.
if (_success==parent.__c.False) { 
this.state = 3;
;}
if (true) break;

case 3:
//C
this.state = 4;
if (true) return;
;
if (true) break;

case 4:
//if
this.state = 27;
if (_open) { 
this.state = 6;
}else {
this.state = 20;
}if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 18;
if (_built_in) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 18;
// Hands the file name to the player activity before starting it; _main._isactive is cleared first.
parent._act_kwvideoplayer._current_videofilename = _filename;
parent._main._isactive = parent.__c.False;
parent.__c.StartActivity(ba,(Object)(parent._act_kwvideoplayer.getObject()));
 if (true) break;

case 11:
//C
this.state = 12;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","");
// The helper fills in the intent's data for this file name, and the caller's MIME type is then set
// on it.
parent._starter._helper._setintentfiledata(_in,_filename);
_in.SetType(_mimetype);
 if (true) break;

case 12:
//try
this.state = 17;
// While catchState is 16, an exception thrown in state 14 lands the catch block at state 16, which
// shows the open-error dialog.
this.catchState = 16;
this.state = 14;
 if (true) break;

case 14:
//C
this.state = 17;
this.catchState = 16;
parent._main._isactive = parent.__c.False;
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

case 16:
//C
this.state = 17;
// Resets catchState so exceptions after the handled one are rethrown to the caller.
this.catchState = 0;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Error when open file"),BA.ObjectToCharSequence("Error when open file"),ba);
 if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 0;
 if (true) break;

case 18:
//C
this.state = 27;
;
 if (true) break;

case 20:
//C
this.state = 21;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType(_mimetype);
// Shares the file as the helper's Uri for the file name under EXTRA_STREAM, with the caller's MIME
// type.
_in.PutExtra("android.intent.extra.STREAM",(Object)(parent._starter._helper.fileUri(_filename)));
// Lets the receiving app read the shared content Uri.
_in.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
 if (true) break;

case 21:
//try
this.state = 26;
// Same try pattern as the open path: a failure starting the share chooser jumps to state 25 and
// its share-error dialog.
this.catchState = 25;
this.state = 23;
 if (true) break;

case 23:
//C
this.state = 26;
this.catchState = 25;
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

case 25:
//C
this.state = 26;
this.catchState = 0;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Error when share file"),BA.ObjectToCharSequence("Error when share file"),ba);
 if (true) break;

case 26:
//C
this.state = 27;
this.catchState = 0;
 if (true) break;

case 27:
//C
this.state = -1;
;
if (true) break;
}}
catch (Exception e0) {

// With no try region active the exception propagates; otherwise it is stored as the last exception
// and the loop continues at the catch state.
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
ba.setLastException(e0);}
            }
        }
}
}
   /**
    * Stores the sender, then reports SubNotFound for every sub name.
    */
   public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public void  _savetogallery(Object _target,String _folder,String _filename) throws Exception{
ResumableSub_SaveToGallery rsub = new ResumableSub_SaveToGallery(this,_target,_folder,_filename);
rsub.resume(ba, null);
}
public static class ResumableSub_SaveToGallery extends BA.ResumableSub {
public ResumableSub_SaveToGallery(vhst.videodownloaderforkwai.withoutwatermark.myfile parent,Object _target,String _folder,String _filename) {
this.parent = parent;
this._target = _target;
this._folder = _folder;
this._filename = _filename;
}
vhst.videodownloaderforkwai.withoutwatermark.myfile parent;
Object _target;
String _folder;
String _filename;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.ContentValuesWrapper _values = null;
String _mimetype = "";
anywheresoftware.b4j.object.JavaObject _mediastore = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _external_content_uri = null;
anywheresoftware.b4j.object.JavaObject _imageuri = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
boolean _success = false;
String _filepath = "";
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _mediascannerconnection = null;
Object _interface = null;
String _methodname = "";
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_p = new anywheresoftware.b4a.phone.Phone();
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
if (true) break;

case 1:
//if
this.state = 22;
// SDK 29 and above writes through MediaStore. Older SDKs leave the file where it is and only
// request a media scan of its path.
if (_p.getSdkVersion()>=29) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
//C
this.state = 4;
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("cr");
_values = new anywheresoftware.b4a.objects.ContentResolverWrapper.ContentValuesWrapper();
_values.Initialize();
_mimetype = "";
_mimetype = parent._getmimetypestr(_filename);
_values.PutString("_display_name",_filename);
_values.PutString("mime_type",_mimetype);
_mediastore = new anywheresoftware.b4j.object.JavaObject();
if (true) break;

case 4:
//if
this.state = 13;
// The checks use contains on the lowercased type, so "image/gif" also picks Images. An empty type
// from an unknown extension falls through to Downloads.
if (_mimetype.toLowerCase().contains("image/")) { 
this.state = 6;
}else if(_mimetype.toLowerCase().contains("video/")) { 
this.state = 8;
}else if(_mimetype.toLowerCase().contains("audio/")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 6:
//C
this.state = 13;
_mediastore.InitializeStatic("android.provider.MediaStore.Images$Media");
// relative_path is the standard folder, the separator and the app folder. For example, for images
// it is DIRECTORY_PICTURES, then "/", then _starter._appfolder.
_values.PutString("relative_path",parent._getfieldbyname("DIRECTORY_PICTURES")+parent._getfieldbyname("separator")+parent._starter._appfolder);
 if (true) break;

case 8:
//C
this.state = 13;
_mediastore.InitializeStatic("android.provider.MediaStore.Video$Media");
_values.PutString("relative_path",parent._getfieldbyname("DIRECTORY_MOVIES")+parent._getfieldbyname("separator")+parent._starter._appfolder);
 if (true) break;

case 10:
//C
this.state = 13;
_mediastore.InitializeStatic("android.provider.MediaStore.Audio$Media");
_values.PutString("relative_path",parent._getfieldbyname("DIRECTORY_MUSIC")+parent._getfieldbyname("separator")+parent._starter._appfolder);
 if (true) break;

case 12:
//C
this.state = 13;
_mediastore.InitializeStatic("android.provider.MediaStore.Downloads");
_values.PutString("relative_path",parent._getfieldbyname("DIRECTORY_DOWNLOADS")+parent._getfieldbyname("separator")+parent._starter._appfolder);
 if (true) break;

case 13:
//C
this.state = 22;
;
_external_content_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
// The target collection's URI is read from the static EXTERNAL_CONTENT_URI field of the chosen
// MediaStore class.
_external_content_uri = (anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper(), (android.net.Uri)(_mediastore.GetField("EXTERNAL_CONTENT_URI")));
// remove an older entry with the same display name before inserting
_cr.Delete((android.net.Uri)(_external_content_uri.getObject()),"_display_name = ?",new String[]{_filename});
_imageuri = new anywheresoftware.b4j.object.JavaObject();
// Insert returns the Uri of the new row, and that Uri is then opened for writing.
_imageuri = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cr.Insert(_external_content_uri,(android.content.ContentValues)(_values.getObject())).getObject());
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The output stream is opened through the context's ContentResolver on the inserted row's Uri.
_out = (anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (java.io.OutputStream)(_ctxt.RunMethodJO("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("openOutputStream",new Object[]{(Object)(_imageuri.getObject())})));
// Streams the source at _folder/_filename into the MediaStore entry, then resumes at state 23 on
// "complete".
parent.__c.WaitFor("complete", ba, this, anywheresoftware.b4a.objects.streams.File.Copy2Async(ba,(java.io.InputStream)(anywheresoftware.b4a.objects.streams.File.OpenInput(_folder,_filename).getObject()),(java.io.OutputStream)(_out.getObject())));
this.state = 23;
return;
case 23:
//C
this.state = 22;
_success = (Boolean) result[0];
;
// Closes the output stream after the copy; _success is read but not checked.
_out.Close();
 if (true) break;

case 15:
//if
this.state = 16;
_filepath = parent.__c.File.Combine(_folder,_filename);
_phone = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 16:
//if
this.state = 21;
// SDK 18 and below use the scan-file broadcast; newer SDKs call MediaScannerConnection.scanFile.
if (_phone.getSdkVersion()<=18) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
//C
this.state = 21;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_filepath);
_phone.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
 if (true) break;

case 20:
//C
this.state = 21;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
_mediascannerconnection = new anywheresoftware.b4j.object.JavaObject();
_mediascannerconnection.InitializeStatic("android.media.MediaScannerConnection");
// Creates an OnScanCompletedListener proxy that raises the ScanCompleted event; scanFile gets it
// as its callback.
_interface = _mediascannerconnection.CreateEventFromUI(ba,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",anywheresoftware.b4a.keywords.Common.Null);
_mediascannerconnection.RunMethod("scanFile",new Object[]{_ctxt.getObject(),new String[]{_filepath},new String[]{_mimetype},_interface});
 if (true) break;

case 21:
//C
this.state = 22;
// Both older-SDK branches pause here until scancompleted_event supplies the method name and
// arguments.
parent.__c.WaitFor("scancompleted_event", ba, this, null);
this.state = 24;
return;
case 24:
//C
this.state = 22;
_methodname = (String) result[0];
_args = (Object[]) result[1];
;
 if (true) break;

case 22:
//C
this.state = -1;
;
// Both SDK branches end here, so the target is notified through a delayed call to
// SaveToGallery_Complete.
parent.__c.CallSubDelayed(ba,_target,"SaveToGallery_Complete");
if (true) break;
}
}
}
}
public String  _getmimetypestr(String _name) throws Exception{
if (_name.toLowerCase().endsWith(".gif")) { 
if (true) return "image/gif";
 };
if (_name.toLowerCase().endsWith(".jpg") || _name.toLowerCase().endsWith(".png")) { 
if (true) return "image/*";
 };
if (_name.toLowerCase().endsWith(".mp4") || _name.toLowerCase().endsWith(".ts")) { 
if (true) return "video/*";
 };
if (_name.toLowerCase().endsWith(".mp3") || _name.toLowerCase().endsWith(".m4a")) { 
if (true) return "audio/*";
 };
// Any other extension returns an empty string, and SaveToGallery then sends the file to the
// Downloads collection.
if (true) return "";
return "";
}
/**
 * A plain record of a string and a long. Initialize marks it initialized and resets both values to
 * empty and zero.
 */
public static class _filenamedate{
public boolean IsInitialized;
public String fm;
public long ts;
public void Initialize() {
IsInitialized = true;
fm = "";
ts = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
