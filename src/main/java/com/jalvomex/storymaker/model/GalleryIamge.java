package com.jalvomex.storymaker.model;

/**
 * An image of a GalleryAlbum; the album only holds them.
 */
public class GalleryIamge {
}
