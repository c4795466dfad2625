package vhst.videodownloaderforkwai.withoutwatermark;

// A module of the app that myfile and xuiviewsutils name only as a field type; its code is not in this source.
public class saveservice {
}
