package spacevideomodels

import com.google.gson.annotations.SerializedName

/** NASA image library search answer: collection.items, each with its file-list link. */
data class SpaceVideosResponse(@SerializedName("collection") val imgVidCollection: SpaceVideoCollection)

data class SpaceVideoCollection(val items: List<SpaceVideo>?)

/** One found video: href is its file list (collection.json), links its preview images. */
data class SpaceVideo(
    val href: String?,
    val data: List<SpaceVideoData>,
    val links: List<SpaceVideoLink>
)

data class SpaceVideoData(@SerializedName("date_created") val dateCreated: String?)

data class SpaceVideoLink(val href: String?)
