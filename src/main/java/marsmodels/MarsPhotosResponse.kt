/*
 * Gson targets for a rover photo answer, where @SerializedName maps img_src and full_name.
 */
package marsmodels

import com.google.gson.annotations.SerializedName

/** A rover's photos for one sol. */
data class MarsPhotosResponse(val photos: List<MarsPhoto>)

data class MarsPhoto(
    @SerializedName("img_src") val imgSrc: String?,
    val camera: MarsCamera?
)

data class MarsCamera(@SerializedName("full_name") val fullName: String?)
