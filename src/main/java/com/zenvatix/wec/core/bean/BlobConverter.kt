package com.zenvatix.wec.core.bean

/**
 * Named by TableLocal.archivo; the bytes are stored as they are, so it converts nothing.
 */
class BlobConverter
