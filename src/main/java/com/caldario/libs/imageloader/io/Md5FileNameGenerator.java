package com.caldario.libs.imageloader.io;

/**
 * Names a cached file by the MD5 of its image uri.
 */
public class Md5FileNameGenerator
  extends com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
{
}
