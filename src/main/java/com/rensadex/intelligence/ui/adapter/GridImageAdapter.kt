/*
 * Shows picked media as thumbnails in a RecyclerView grid, followed by one trailing add tile while
 * fewer than selectMax items are held. The caller builds it with a starting list and may set the
 * item size, corner radius, delete icon and add-tile style. The caller also registers an
 * OnItemClickListener: the add tile calls its openPicture and each media tile calls its
 * onItemClick. getItemCount and isShowAddItem together put the add tile at position data.size, and
 * onBindViewHolder picks the add or media layout from that. Removing an item, by the delete icon
 * or by delete(), changes data and then notifies the removed position and the shifted range.
 */
package com.rensadex.intelligence.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.rensadex.intelligence.R
import com.rensadex.lib_base.ext.getDp

/**
 *
 * desc   : 图片
 */
class GridImageAdapter(context: Context?, result: List<LocalMedia>?) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {
    /**
     * When set, onCreateViewHolder writes this value, cut down to whole pixels, into each inflated
     * item's layout params; when null the layout keeps its own size.
     */
    var itemWidth: Float? = null
    var itemHeight: Float? = null
    /**
     * Radius passed to RoundedCorners; null loads center-cropped images without rounding.
     */
    var itemRoundedCorner: Int? = null
    private val mInflater: LayoutInflater
    /**
     * Positions 0 until data.size are media tiles; position data.size is the add tile whenever
     * getItemCount counts it.
     */
    val data = ArrayList<LocalMedia>()
    /**
     * Upper bound on media tiles; once data.size reaches it, the add tile drops out of the count.
     */
    var selectMax = 9
    private var mItemClickListener: OnItemClickListener? = null
    var context: Context? = null
    /**
     * Drawable resource for each media tile's delete button, applied only when context is
     * non-null.
     */
    var closeDrawable = R.mipmap.ic_item_delete
    /**
     * When false, media tiles hide their delete button with GONE and the add tile is not bound.
     */
    var canEdit = true
    /**
     * 0 shows the default add icon; any other value goes through customAddItem, which draws
     * something only for 1.
     */
    var customeType = 0

    /**
     * 删除
     *
     * @param position
     */
    fun delete(position: Int) {
        // NO_POSITION or an out-of-range index is ignored, and the range notify rebinds the items
        // that moved up by one; exceptions thrown by the list or the notify calls are printed and
        // not rethrown.
        try {
            if (position != RecyclerView.NO_POSITION && data.size > position) {
                data.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, data.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes data only and sends no notify, so the caller must refresh the adapter itself; an
     * index at or past the size is ignored.
     */
    fun remove(position: Int) {
        if (position < data.size) {
            data.removeAt(position)
        }
    }

    /**
     * Example: selectMax 9 with 3 items gives 4 rows, the fourth being the add tile; with 9 items
     * it gives 9 rows and no add tile.
     */
    override fun getItemCount(): Int {
        return if (data.size < selectMax) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            mInflater.inflate(R.layout.gv_filter_image, viewGroup, false)
        (itemWidth)?.let {
            view.layoutParams.width = it.toInt()
        }
        (itemHeight)?.let {
            view.layoutParams.height = it.toInt()
        }
        return ViewHolder(view)
    }

    /**
     * 判断最后一项是否显示加号图片
     *
     * @param position
     * @return
     */
    private fun isShowAddItem(position: Int): Boolean {
        // Only the position just past the last media item qualifies, and getItemCount makes that
        // position exist only while data.size is below selectMax.
        return position == data.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        //显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA && canEdit) {
            if (customeType == 0) {
                viewHolder.mImg.setImageResource(R.mipmap.ic_add_image)
            } else {
                customAddItem(viewHolder)
            }
            viewHolder.mImg.setOnClickListener {
                mItemClickListener?.openPicture()
            }
            viewHolder.mIvDel.visibility = View.INVISIBLE
        } else {
            // The add position also lands here when canEdit is false: with 3 items, position 3
            // gives 3 < 4 and returns, leaving the tile as inflated or as last bound.
            if (data.size < position + 1) {
                return
            }
            viewHolder.mIvDel.visibility = if (canEdit) View.VISIBLE else View.GONE
            if (context != null) {
                viewHolder.mIvDel.setImageDrawable(context!!.getDrawable(closeDrawable))
            }
            viewHolder.mIvDel.setOnClickListener {
                // Read at click time rather than taken from the bind, because earlier removals
                // shift items without rebinding this holder.
                val adapterPosition = viewHolder.absoluteAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION && data.size > adapterPosition) {
                    this.data.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                    notifyItemRangeChanged(adapterPosition, data.size)
                }
            }
            val media = data[position]
            val chooseModel = media.chooseModel
            val availablePath = media.availablePath
            val duration = media.duration

            // Visible only for video mime types here; the audio branch below forces it visible
            // again.
            viewHolder.tvDuration.visibility =
                if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE
            if (chooseModel == SelectMimeType.ofAudio()) {
                viewHolder.tvDuration.visibility = View.VISIBLE
                viewHolder.tvDuration
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0)
            } else {
                viewHolder.tvDuration
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0)
            }
            viewHolder.tvDuration.text = DateUtils.formatDurationTime(duration)
            if (chooseModel == SelectMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.ps_audio_placeholder)
            } else {
                if (itemRoundedCorner == null) {
                    // A content URI string is parsed to a Uri only for media that are neither cut
                    // nor compressed; otherwise the path string is passed to Glide as it is.
                    Glide.with(viewHolder.itemView.context)
                        .load(
                            if (PictureMimeType.isContent(availablePath)
                                && !media.isCut && !media.isCompressed
                            ) Uri.parse(availablePath)
                            else availablePath
                        )
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.mImg)
                } else {
                    // Same load as above, but CenterCrop is applied before RoundedCorners, so the
                    // crop happens first and the corners are rounded after it.
                    Glide.with(viewHolder.itemView.context)
                        .load(
                            if (PictureMimeType.isContent(availablePath)
                                && !media.isCut && !media.isCompressed
                            ) Uri.parse(availablePath)
                            else availablePath
                        )
                        .centerCrop()
                        .transform(CenterCrop(), RoundedCorners(itemRoundedCorner!!))
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.mImg)
                }
            }
            // The click listener is set only if a listener was registered before this bind.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener {
                    val adapterPosition = viewHolder.absoluteAdapterPosition
                    mItemClickListener!!.onItemClick(it, adapterPosition)
                }
            }
        }
    }

    /**
     * For type 1, sets a rounded shape as the image and centers a 24 dp view with the add drawable
     * on top of it; the cast needs the root of gv_filter_image to be a RelativeLayout, or it
     * throws.
     */
    private fun customAddItem(viewHolder: ViewHolder) {
        if (customeType == 1) {
            viewHolder.mImg.setImageResource(R.drawable.shape_f4f4f7_corner_8)
            val imageView = View(context)
            val rlp =
                RelativeLayout.LayoutParams(24.getDp().toInt(), 24.getDp().toInt())
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT)
            imageView.background =
                context?.getDrawable(R.mipmap.feedback_ic_add)
            (viewHolder.itemView as RelativeLayout).addView(imageView, rlp)
        }
    }

    /**
     * Looks up the image, the delete button and the duration label once for each inflated view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mImg: ImageView = view.findViewById(R.id.fiv)
        var mIvDel: ImageView = view.findViewById(R.id.iv_del)
        var tvDuration: TextView = view.findViewById(R.id.tv_duration)

    }

    fun setOnItemClickListener(l: OnItemClickListener?) {
        mItemClickListener = l
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
        fun openPicture()
    }

    companion object {
        /**
         * TYPE_CAMERA marks the add tile and TYPE_PICTURE a media tile in getItemViewType.
         */
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
        const val TAG = "PictureSelector"
    }

    /**
     * result must be non-null or the !! throws; its items are added to data, and the inflater is
     * built from the given context.
     */
    init {
        this.context = context
        mInflater = LayoutInflater.from(context)
        data.addAll(result!!)
    }
}
