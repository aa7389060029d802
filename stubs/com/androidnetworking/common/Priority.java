// Stand-in for Fast Android Networking (not served on Maven Central): the priority of a request.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
