/*
 * Stand-in for the simulation runtime's type of an outside application; none can be connected here.
 */
package org.colos.ejs.external;

public interface ExternalApp {}
