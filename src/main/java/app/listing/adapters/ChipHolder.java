/*
 * Holds a single Chip row, taking the chip from the binding's addressView field and the row root
 * as a ConstraintLayout.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import app.ui.AddressItemBinding;

public final class ChipHolder extends RecyclerView.ViewHolder {
	public final Chip chip;

	public ChipHolder(AddressItemBinding addressItemBinding) {
		super((ConstraintLayout)addressItemBinding.root);
		this.chip = (Chip)addressItemBinding.addressView;
	}
}
