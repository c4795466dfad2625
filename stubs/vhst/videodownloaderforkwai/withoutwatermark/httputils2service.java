// Stand-in for the HttpUtils2 library's service, which no registry serves: only the type that the app's modules name.
package vhst.videodownloaderforkwai.withoutwatermark;

public class httputils2service {
}
