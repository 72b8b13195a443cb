/*
 * Shows a paged ride-history list whose rows come from one mixed list of plain entries: a
 * dashboard array, bookings, a load-more marker, a loader, an error row and a closing
 * no-more-items note. getItemViewType maps each entry's runtime class to a number from 0 to 5,
 * onCreateViewHolder builds the matching holder class for that number, and onBindViewHolder casts
 * the entry back and fills the holder. Callers page through the mutators: setItems replaces the
 * list, then setLoading, addErrorMessage and addNoMoreItems swap the trailing placeholder entry,
 * each followed by a notify call for just the touched position. Binding the load-more row is what
 * calls loadMoreAction, while error and booking rows report taps through tryAgainAction and
 * itemClickAction.
 */
package ride_history.booking_list

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.CustomLinkHandler
import app.ui.binding.ButtonRowBinding
import app.ui.binding.CoordinatorBinding
import app.ui.binding.DetailListBinding
import app.ui.binding.EmptyLayoutBinding
import app.ui.binding.HtmlTextBinding
import app.ui.binding.IncludedRowBinding
import app.ui.binding.IconLinearBinding
import app.view.ext.formatDateWith
import app.view.ext.formatMonth
import app.view.ext.formatStr
import app.view.ext.getStringOrEmpty
import app.view.ext.inflater
import app.view.ext.orDefaultText
import app.view.ext.prefixStar
import app.view.ext.setThrottledClickListener
import app.view.ext.toColorStateList
import bike.donkey.core.android.model.RideHistory
import bike.donkey.core.android.model.icon
import bike.donkey.core.android.model.extensions.durationFormatted
import bike.donkey.core.model.ListState
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.side_menu.DashboardAdapter
import com.cyvizo.bike.android.screens.side_menu.DashboardItem
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import ui.viewbinding.setupRecyclerView

/**
 * Each lambda is handed to the holders of one row type in onCreateViewHolder, so every row of that
 * type shares the same callback.
 */
internal class BookingListAdapter(
    private val loadMoreAction: () -> Unit,
    private val itemClickAction: (id: Int) -> Unit,
    private val tryAgainAction: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A row's type comes only from the runtime class of its entry, so a new kind of entry needs
     * matching branches in getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private var items: MutableList<Any> = mutableListOf()

    /**
     * Keeps the given list itself, so the mutators below change the caller's list too; every
     * visible row rebinds, which runs loadMoreAction again if a LoadingItem row is on screen.
     */
    fun setItems(value: MutableList<Any>) {
        this.items = value
        notifyDataSetChanged()
    }

    fun insertDashboardItems(items: Array<DashboardItem>) {
        // The whole array becomes one entry at position 0 and so one dashboard row; calling this
        // twice puts two dashboard rows at the top.
        this.items.add(0, items)
        notifyItemInserted(0)
    }

    fun addErrorMessage(message: String?) {
        // When the list ends in a loader the error takes its place: [booking, booking, Loader]
        // becomes [booking, booking, ErrorMessage] with notifyItemChanged(2); otherwise the error
        // is appended and reported as inserted at the new last index.
        val replacesLoader = items.lastOrNull() is ListState.Loader
        if (replacesLoader) items.removeAt(items.lastIndex)
        items.add(ListState.ErrorMessage(message))
        if (replacesLoader) notifyItemChanged(items.lastIndex) else notifyItemInserted(items.lastIndex)
    }

    // Turns the last load-more or error entry into a loader, or drops the last load-more entry when hiding.
    fun setLoading(show: Boolean = true) {
        if (show) {
            // Searching from the end touches only the trailing placeholder; if there is no
            // load-more or error entry, the list and the view stay unchanged.
            val loadingIndex = items.indexOfLast { it is LoadingItem || it is ListState.ErrorMessage }
            if (loadingIndex > -1) {
                // Replacing in place keeps the size, so a change notice is enough, and the row
                // becomes type 3, which no longer calls loadMoreAction when bound.
                items[loadingIndex] = ListState.Loader
                notifyItemChanged(loadingIndex)
            }
        } else {
            val loaderIndex = items.indexOfLast { it is LoadingItem }
            if (loaderIndex > -1) {
                items.removeAt(loaderIndex)
                notifyItemRemoved(loaderIndex)
            }
        }
    }

    fun addNoMoreItems(sinceDate: String, linkClick: () -> Unit) {
        // Only a ListState.Loader is removed; a LoadingItem or error entry stays in front of the
        // note. Example: [booking, Loader] loses index 1, then the note is appended at index 1,
        // giving a removal and an insertion at the same position.
        val loaderIndex = items.indexOfLast { it is ListState.Loader }
        if (loaderIndex > -1) {
            items.removeAt(loaderIndex)
            notifyItemRemoved(loaderIndex)
        }
        items.add(NoMoreItems(sinceDate, linkClick))
        notifyItemInserted(items.lastIndex)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Array<*> matches any array because of type erasure, so every array is taken as the
     * dashboard; ListState.ErrorMessage has no branch of its own and falls to else, sharing type 4
     * with String.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is Array<*> -> 0
            is RideHistory.Booking -> 1
            is LoadingItem -> 2
            is ListState.Loader -> 3
            is String -> 4
            is NoMoreItems -> 5
            else -> 4
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The view type was derived from this same entry, so each entry cast matches; the safe
            // casts on the holder only skip binding when a holder of another class arrives.
            0 -> (holder as? DashboardViewHolder)?.bindDashboard(items[position] as Array<DashboardItem>)
            1 -> (holder as? BookingViewHolder)?.bindBooking(items[position] as RideHistory.Booking)
            // Binding is the paging trigger: each time this row is bound, such as when it scrolls
            // into view or after notifyDataSetChanged, loadMoreAction runs.
            2 -> (holder as? LoadMoreViewHolder)?.loadMore()
            3 -> (holder as? LoaderViewHolder)?.bindLoader()
            // A String entry also reaches here but fails the ErrorMessage cast, so it is bound
            // with a null message and an empty text.
            4 -> (holder as? ErrorViewHolder)?.bindError((items[position] as? ListState.ErrorMessage)?.message)
            5 -> (holder as? NoMoreItemsViewHolder)?.bindNoMoreItems(items[position] as NoMoreItems)
        }
    }

    /**
     * Type 4 hands tryAgainAction to the factory parameter named loadMoreAction; every number
     * other than 0 to 4, including 5, gets the no-more-items holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> DashboardViewHolder.create(parent)
        1 -> BookingViewHolder.create(parent, itemClickAction)
        2 -> LoadMoreViewHolder.create(parent, loadMoreAction)
        3 -> LoaderViewHolder.create(parent)
        4 -> ErrorViewHolder.create(parent, tryAgainAction)
        else -> NoMoreItemsViewHolder.create(parent)
    }

    class BookingViewHolder(
        private val binding: DetailListBinding,
        private val clickAction: (id: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindBooking(booking: RideHistory.Booking) {
            // The listener captures this booking's id, so it is set on every bind to follow the
            // recycled row.
            binding.root.setThrottledClickListener { clickAction(booking.id) }
            // Both branches set the divider, month label and name, so a recycled row never keeps
            // the previous booking's date views; without a start time the header is hidden and the
            // name cleared.
            booking.startAt?.let { startAt ->
                binding.headerDivider.isGone = !booking.isFirstInMonth
                binding.monthLabel.isGone = !booking.isFirstInMonth
                // Month text is written only for the first booking of a month, since the label is
                // hidden for the rest.
                if (booking.isFirstInMonth) binding.monthLabel.text = startAt.formatMonth(includeDay = false)
                binding.name.text = startAt.formatDateWith()
            } ?: run {
                binding.headerDivider.isGone = true
                binding.monthLabel.isGone = true
                binding.name.text = null
            }
            binding.subtitle.text = booking.durationFormatted
            binding.status.text = booking.pickupName.orDefaultText()
            // Amounts are joined in list order, e.g. two costs formatted as 2.00 and 1.50 give
            // "2.00 + 1.50"; an empty cost list gives an empty text.
            binding.date.text = booking.totalCost.joinToString(" + ", transform = { it.formatted })
            binding.alertIcn.isVisible = booking.hasAlert
            // The nested list is set up anew on each bind with one row per rental; a null rental
            // entry is not filled.
            binding.vehicleList.setupRecyclerView<IconLinearBinding> {
                onCreateBinding = { parent -> IconLinearBinding.inflate(parent.inflater, parent, false) }
                itemCount = booking.rentals.size
                bindAction = { i, viewBinding ->
                    booking.rentals[i]?.let { rental ->
                        viewBinding.label.text = rental.vehicleName
                        viewBinding.icon.setImageResource(rental.vehicleType.icon)
                        // Each vehicle row is drawn at 60% opacity and tinted with its rental's
                        // own color resource.
                        viewBinding.row.alpha = 0.6f
                        viewBinding.row.backgroundTintList = rental.color.colorRes.toColorStateList()
                    }
                }
            }
        }

        companion object ViewHolderFactory {
            fun create(
                parent: ViewGroup,
                clickAction: (id: Int) -> Unit
            ): BookingViewHolder =
                BookingViewHolder(DetailListBinding.inflate(parent.inflater, parent, false), clickAction)
        }
    }

    class DashboardViewHolder(
        private val binding: IncludedRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindDashboard(items: Array<DashboardItem>) = with(binding.dashboardLayout) {
            // A new grid manager and adapter are made on every bind, so the span lookup always
            // reads this bind's array.
            recyclerView.apply {
                layoutManager = GridLayoutManager(
                    context,
                    DashboardScreen.defaultSpanCount,
                    RecyclerView.VERTICAL,
                    false
                ).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Each tile spans as many of the defaultSpanCount columns as its size's
                        // spanCount; when spans on a line would pass that count, the tile wraps to
                        // the next line.
                        override fun getSpanSize(position: Int): Int = items[position].size.spanCount
                    }
                }
                adapter = DashboardAdapter(items)
            }
            // Set explicitly, so the card shows whatever visibility the inflated layout starts
            // with.
            dashboardCard.isVisible = true
            binding.titleText.text = R.string.ride_history_dashboard_title.getStringOrEmpty().prefixStar()
        }

        companion object ViewHolderFactory {
            fun create(parent: ViewGroup): DashboardViewHolder =
                DashboardViewHolder(IncludedRowBinding.inflate(parent.inflater, parent, false))
        }
    }

    class ErrorViewHolder(
        private val binding: ButtonRowBinding,
        private val tryAgainAction: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindError(message: String?) {
            // A null message leaves the text empty; the button retries through tryAgainAction.
            binding.messageText.text = message
            binding.confirmButton.setThrottledClickListener { tryAgainAction() }
        }

        companion object ViewHolderFactory {
            fun create(
                parent: ViewGroup,
                loadMoreAction: () -> Unit
            ): ErrorViewHolder =
                ErrorViewHolder(ButtonRowBinding.inflate(parent.inflater, parent, false), loadMoreAction)
        }
    }

    class LoaderViewHolder(binding: CoordinatorBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The loader row's layout is static, so there is nothing to bind.
         */
        fun bindLoader() = Unit

        companion object ViewHolderFactory {
            fun create(parent: ViewGroup): LoaderViewHolder =
                LoaderViewHolder(CoordinatorBinding.inflate(parent.inflater, parent, false))
        }
    }

    /**
     * The binding only supplies the root view; this row's job is to run loadMoreAction when it is
     * bound.
     */
    class LoadMoreViewHolder(
        binding: EmptyLayoutBinding,
        private val loadMoreAction: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun loadMore() = loadMoreAction()

        companion object ViewHolderFactory {
            fun create(
                parent: ViewGroup,
                loadMoreAction: () -> Unit
            ): LoadMoreViewHolder =
                LoadMoreViewHolder(EmptyLayoutBinding.inflate(parent.inflater, parent, false), loadMoreAction)
        }
    }

    class NoMoreItemsViewHolder(
        private val binding: HtmlTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindNoMoreItems(item: NoMoreItems) {
            // The since-date is formatted into the message, and the link handler keyed to
            // LINK_SUPPORT runs this item's linkClick.
            binding.idText.setHtmlText(
                R.string.ride_history_no_more_items.formatStr(item.sinceDate),
                setOf(CustomLinkHandler(LINK_SUPPORT) { item.linkClick() })
            )
        }

        companion object ViewHolderFactory {
            fun create(parent: ViewGroup): NoMoreItemsViewHolder =
                NoMoreItemsViewHolder(HtmlTextBinding.inflate(parent.inflater, parent, false))
        }
    }

    /**
     * A single shared instance, so every load-more entry is the same object and is found by type
     * checks.
     */
    object LoadingItem
    /**
     * Carries the date text for the closing message and the callback for its support link.
     */
    data class NoMoreItems(val sinceDate: String, val linkClick: () -> Unit)

    companion object {
        /**
         * The link target the no-more-items handler is keyed to.
         */
        private const val LINK_SUPPORT = "donkey://contact-support"
    }
}
