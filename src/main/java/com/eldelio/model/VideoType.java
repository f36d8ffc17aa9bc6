/*
 * Adds only the Serializable marker to SortTwoObjectType and declares nothing.
 */
package com.eldelio.model;

import java.io.Serializable;

public class VideoType extends SortTwoObjectType implements Serializable {
}
