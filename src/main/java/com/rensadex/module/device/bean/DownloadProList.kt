/*
 * A typed list of DownloadProListItem entries, otherwise a plain ArrayList.
 */
package com.rensadex.module.device.bean

class DownloadProList : ArrayList<DownloadProListItem>()
