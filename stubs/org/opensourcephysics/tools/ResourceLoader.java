/*
 * Stand-in for the simulation runtime's resource loader, written from this program's calls alone.
 */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds the program's files on the class path */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The file of that name, as it is or under one of the search paths; null when there is none */
  public static URL getResource(String name) {
    // Only the class path, unlike the real loader.
    ClassLoader loader = ResourceLoader.class.getClassLoader();
    URL url = loader.getResource(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = loader.getResource(searchPaths.get(i) + "/" + name);
    return url;
  }
}
